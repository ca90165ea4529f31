/*
 * Shows one picture, loaded by Glide from a URL taken from the launching intent, with a close
 * button and a save button. Save first checks a permission through XXPermissions, running at once
 * if it is already granted and otherwise through a PermissionRequestDialog. Saving loads the URL
 * again as a Bitmap. addProduct writes that bitmap as a PNG under filesDir and registers the file
 * with DataProvider, then MediaUtils stores it in the gallery and a toast is shown.
 */
package com.branevan.audit.page_xctx.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.hjq.permissions.XXPermissions
import com.branevan.audit.page_xctx.R
import com.branevan.audit.page_xctx.data.DataProvider
import com.branevan.audit.page_xctx.data.ProductBean

import java.io.File
import java.io.FileOutputStream

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import unnamed.MediaUtils
import unnamed.StringDecryptor

class PictureActivity : BaseActivity(R.layout.activity_picture) {

    private lateinit var mIvPicture: ImageView
    private lateinit var mBtnClose: View
    private lateinit var mBtnSave: View

    private fun addProduct(bitmap: Bitmap) {
        // 首先保存图片
        val path = filesDir.toString() + StringDecryptor.decrypt("")
        val fileDir = File(path)
        // mkdirs also creates missing parents; its result is not checked, so a failure shows up as
        // an exception when FileOutputStream opens the file.
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        // The current time in milliseconds keeps each saved file name apart from earlier saves.
        val fileName = StringDecryptor.decrypt("") + System.currentTimeMillis() + StringDecryptor.decrypt("")
        val file = File(fileDir, fileName)
        // use closes the stream even if compress throws, and PNG is lossless, so the quality value
        // 100 does not change the output.
        FileOutputStream(file).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
        }

        // 添加到产品库中
        DataProvider.addProduct(ProductBean(file.absolutePath))
    }

    fun save(url: String?) {
        // A null URL, from an intent without the extra, makes save do nothing.
        if (url == null) {
            return
        }
        // A local class, so it can call addProduct and show the toast against this activity.
        class SaveTarget : CustomTarget<Bitmap>() {

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                addProduct(resource)
                MediaUtils.saveToGallery(this@PictureActivity, resource)
                Toast.makeText(this@PictureActivity, StringDecryptor.decrypt(""), Toast.LENGTH_SHORT).show()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }

        // Loading with the application context does not tie the request to this activity's
        // lifecycle, so the save can still finish after the activity closes.
        Glide.with(applicationContext)
            .asBitmap()
            .load(url)
            .into(SaveTarget())
    }

    override fun initView() {
        mIvPicture = findViewById(R.id.iv_picture)
        mBtnClose = findViewById(R.id.btn_close)
        mBtnSave = findViewById(R.id.btn_save)
        val url = intent.getStringExtra(StringDecryptor.decrypt(""))
        // A missing or blank URL skips the display load, while the save button still passes the
        // same value to save.
        if (url != null && url.isNotBlank()) {
            Glide.with(applicationContext).load(url).into(mIvPicture)
        }
        mBtnClose.setOnClickListener {
            finish()

        }
        mBtnSave.setOnClickListener {
            // save runs only after the permission check passes, either at once or from the
            // dialog's callback.
            requestStoragePermission {
                save(url)
            }

        }
    }

    fun requestStoragePermission(onGranted: () -> Unit) {
        if (XXPermissions.isGranted(
                this,
                StringDecryptor.decrypt("")
            )
        ) {
            onGranted()
            return
        }
        // The lambda lives only in this dialog instance, so a dialog rebuilt after recreation runs
        // its empty default instead of the save.
        PermissionRequestDialog(onGranted).show(supportFragmentManager, StringDecryptor.decrypt(""))
    }
}
