/*
 * Shows a full-screen dialog that, once its view exists, writes a message into a text view and
 * asks XXPermissions for one permission, then runs the callback and closes itself when that
 * permission is granted. If the user denies with do-not-ask-again, it opens a PermissionAskDialog
 * whose confirm button sends the user to the settings screen through XXPermissions; on return it
 * checks the grant again before running the callback and dismissing both dialogs. A plain denial
 * does nothing, and this dialog stays showing.
 */
package com.branevan.audit.page_xctx.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.branevan.audit.page_xctx.R

import unnamed.StringDecryptor

// The framework makes the dialog anew with no arguments when its activity is recreated, so onConfirm has a default.
class PermissionRequestDialog(private val onConfirm: () -> Unit = {}) :
    DialogFragment(R.layout.dialog_audit_permission_rquest) {

    // requireActivity throws IllegalStateException when the fragment is not attached, and the
    // settings-return callback reads this, so the dialog must still be attached at that point.
    val hostActivity: Activity get() = requireActivity()

    // Set in initView, so reading it before onViewCreated throws
    // UninitializedPropertyAccessException.
    private lateinit var mTvPermissionToast: TextView

    private fun initView() {
        // The !! throws if the fragment's view does not exist yet, which is why initView is called
        // from onViewCreated.
        mTvPermissionToast = view?.findViewById<TextView>(R.id.tv_permission_toast)!!
        // The request starts as soon as the view is created, without any tap, and a grant leads
        // straight to onConfirm.
        requestStoragePermission { onConfirm() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it belongs here in onCreate and not
        // in onViewCreated.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun requestStoragePermission(onGranted: () -> Unit) {
        mTvPermissionToast.text = StringDecryptor.decrypt("")
        XXPermissions.with(requireContext())
            .permission(StringDecryptor.decrypt(""))
            .request(object : OnPermissionCallback {

                override fun onDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean
                ) {
                    // Only a permanent denial gets a follow-up dialog.
                    if (doNotAskAgain) {
                        // Declared nullable before it is assigned so that the settings callback
                        // inside its own constructor arguments can dismiss it.
                        var askDialog: PermissionAskDialog? = null
                        askDialog = PermissionAskDialog(hostActivity, onConfirm = {
                            // 跳转到应用设置界面
                            XXPermissions.startPermissionActivity(
                                hostActivity,
                                permissions
                            ) {
                                // Back from settings, this checks that the activity is still alive
                                // and that the permission is now granted; if either check fails,
                                // both dialogs stay open.
                                if (!hostActivity.isFinishing &&
                                    !hostActivity.isDestroyed &&
                                    XXPermissions.isGranted(
                                        hostActivity,
                                        StringDecryptor.decrypt("")
                                    )
                                ) {
                                    onGranted()
                                    askDialog?.dismiss()
                                    // dismissAllowingStateLoss lets the dialog close even after
                                    // the activity has saved its state.
                                    this@PermissionRequestDialog.dismissAllowingStateLoss()
                                }
                            }
                        }, onCancel = {
                            this@PermissionRequestDialog.dismissAllowingStateLoss()
                        })
                        askDialog.show()
                    }
                }

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant returns without calling onGranted or dismissing.
                    if (!allGranted) {
                        return
                    }
                    onGranted()
                    this@PermissionRequestDialog.dismissAllowingStateLoss()
                }
            })
    }
}
