/*
 * Lets the user pick an image to decorate. The make button checks a storage permission and asks
 * through PermissionRequestDialog if it is missing. It then opens the image picker with
 * startActivityForResult. onActivityResult resolves the returned Uri to a file path with UriUtils
 * and passes that path to DecorateMakeActivity as an extra.
 */
package com.branevan.audit.page_xctx.ui

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.hjq.permissions.XXPermissions
import com.branevan.audit.page_xctx.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecryptor
import unnamed.UriUtils

class DecorateFragment : BaseTabFragment(R.layout.fragment_decorate) {

    private lateinit var mBtnMake: View

    override fun initView() {
        view?.run {
            mBtnMake = findViewById(R.id.btn_make)
            mBtnMake.setOnClickListener {v ->
                requestStoragePermission {
                    goToAlbum(REQUEST_CODE_DECORATE)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A result with no data Uri is dropped without feedback.
            val uri = data.data ?: return
            val filePath = UriUtils.getPath(requireContext(), uri)
            // Only results tagged with REQUEST_CODE_DECORATE (10000) open the editor.
            if (requestCode == REQUEST_CODE_DECORATE) {
                val intent = Intent(requireContext(), DecorateMakeActivity::class.java)
                intent.putExtra(StringDecryptor.decrypt(""), filePath)
                startActivity(intent)
            }
        }
    }

    private fun goToAlbum(code: Int) {
        // The action and MIME type come from StringDecryptor, and the data is MediaStore's
        // external images collection.
        val intent = Intent(
            StringDecryptor.decrypt(""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        intent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecryptor.decrypt("")
        )
        startActivityForResult(intent, code)
    }

    // 申请存储权限
    fun requestStoragePermission(onGranted: () -> Unit) {
        if (XXPermissions.isGranted(requireContext(), StringDecryptor.decrypt(""))) {
            onGranted.invoke()
        } else {
            // onGranted is passed to the dialog, so in this branch the callback runs from there
            // and not here.
            PermissionRequestDialog(onGranted).show(childFragmentManager, StringDecryptor.decrypt(""))
        }
    }

    companion object {
        val REQUEST_CODE_DECORATE = 10000
    }
}
