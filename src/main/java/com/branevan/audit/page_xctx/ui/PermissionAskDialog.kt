/*
 * Shows a centered, full-width permission prompt whose confirm and cancel buttons report to
 * callbacks supplied by the caller. onCreate sets the layout, then sizes the window, then wires
 * the buttons.
 */
package com.branevan.audit.page_xctx.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.branevan.audit.page_xctx.R

/**
 * Confirm only runs onConfirm and leaves dismissing to the caller. Cancel runs onCancel and then
 * dismisses.
 */
class PermissionAskDialog(
    context: Context,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) : AppCompatDialog(context) {

    private lateinit var mBtnConfirm:View
    private lateinit var mBtnCancel:View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_audit_permission_ask)
        setWindowSize()
        initView()

    }

    private fun initView() {
        // The !! makes a layout without these ids fail here with an exception rather than at the
        // first click.
        mBtnConfirm = findViewById<View>(R.id.btn_confirm)!!
        mBtnCancel = findViewById<View>(R.id.btn_cancel)!!
        mBtnConfirm.setOnClickListener {
            onConfirm.invoke()
        }
        mBtnCancel.setOnClickListener {
            onCancel.invoke()
            dismiss()
        }
    }

    private fun setWindowSize() {
        // A transparent window background lets the layout's own shape show. The width matches the
        // screen and the height wraps the content.
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            attributes = lp
        }
    }
}
