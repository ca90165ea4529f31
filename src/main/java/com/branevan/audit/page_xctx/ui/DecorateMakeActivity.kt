/*
 * A decoration editor screen that shows a picture named by an intent extra and lays a chosen
 * decoration image over it. The tabs built from mTabList pick a key into DataProvider.decorateMap,
 * and switchToPage refills the shared mDataList with a default item followed by that key's beans.
 * Tapping an item updates the adapter's selection and the overlay through handleSelect. Saving
 * draws mPictureView into a bitmap, writes it as a PNG under filesDir, registers it with
 * DataProvider as a ProductBean and sends it to MediaUtils.saveToGallery.
 */
package com.branevan.audit.page_xctx.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.branevan.audit.page_xctx.R
import com.branevan.audit.page_xctx.data.DataProvider
import com.branevan.audit.page_xctx.data.DecorateBean
import com.branevan.audit.page_xctx.data.ProductBean

import java.io.File
import java.io.FileOutputStream

import com.bumptech.glide.Glide
import unnamed.MediaUtils
import unnamed.StringDecryptor

class DecorateMakeActivity: BaseActivity(R.layout.activity_decorate_make) {


    /**
     * save() renders this view, at its current size, into the output bitmap.
     */
    private lateinit var mPictureView: View
    private lateinit var mIvPicture: ImageView
    private lateinit var mPath: String
    private lateinit var mRcyView: RecyclerView
    private lateinit var mBtnClose: View
    private lateinit var mBtnSave: View
    private lateinit var mTabLayout: TabLayout
    private lateinit var mIvDecorate: ImageView
    /**
     * Each label is the tab's text, and switchToPage uses that same text as the key into
     * DataProvider.decorateMap.
     */
    private val mTabList: MutableList<String> = mutableListOf(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
    /**
     * The adapter holds this same list, so switchToPage changes it in place and then notifies the
     * adapter.
     */
    private val mDataList: MutableList<DecorateBean> = mutableListOf()
    private lateinit var mAdapter: DecorateAdapter

    private fun addProduct(bitmap: Bitmap) {
        val path = filesDir.toString() + StringDecryptor.decrypt("")
        val fileDir = File(path)
        // mkdirs also creates missing parents; without the directory, FileOutputStream would
        // throw.
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        val fileName = StringDecryptor.decrypt("") + System.currentTimeMillis() + StringDecryptor.decrypt("")
        val file = File(fileDir, fileName)
        // use closes the stream even if compress fails, and any exception passes out of the posted
        // save runnable.
        FileOutputStream(file).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
        }

        DataProvider.addProduct(ProductBean(file.absolutePath))
    }

    /**
     * Items after position 0 hold a drawable resource id in coverUrl, not a URL.
     */
    private fun handleSelect(position: Int) {
        // Position 0 is the default item and clears the decoration
        if (position == 0) {
            // Resource id 0 clears the overlay's drawable.
            mIvDecorate.setImageResource(0)
            return
        }

        val bean = mAdapter.getItem(position)
        mIvDecorate.setImageResource(bean.coverUrl)
    }

    private fun save() {
        // Render the picture view into a bitmap once it has been laid out
        mPictureView.post {
            // The bitmap matches the view's laid-out size, and a width or height of 0 would make
            // createBitmap throw.
            val bitmap = Bitmap.createBitmap(mPictureView.width, mPictureView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            mPictureView.draw(canvas)
            // The same bitmap is stored privately and also handed to the gallery helper.
            addProduct(bitmap)
            MediaUtils.saveToGallery(this, bitmap)
            Toast.makeText(this, StringDecryptor.decrypt(""), Toast.LENGTH_SHORT).show()
        }

    }

    private fun getData() {}

    /**
     * The list and selection are reset before refilling. For example, a key with 3 beans gives 4
     * items, and positions 1 to 3 map to those beans.
     */
    private fun switchToPage(tagName: String) {
        mRcyView.scrollToPosition(0)
        mDataList.clear()
        mAdapter.selectPosition = 0
        mDataList.add(DecorateBean(R.mipmap.img_decorate_default))
        handleSelect(0)
        // If the key is missing or its list is empty, only the default item remains.
        DataProvider.decorateMap[tagName]?.let {
            if (it.isNotEmpty()) {
                mDataList.addAll(it)
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        // A missing extra becomes an empty path, which the isNotBlank check below skips.
        mPath = intent.getStringExtra(StringDecryptor.decrypt("")) ?: ""

        mPictureView = findViewById(R.id.picture_view)
        mIvPicture = findViewById(R.id.iv_picture)
        mIvDecorate = findViewById(R.id.iv_decorate)
        mBtnClose = findViewById(R.id.btn_close)
        mBtnSave = findViewById(R.id.btn_save)
        mRcyView = findViewById(R.id.rcy_view)
        mTabLayout = findViewById(R.id.bottom_tab)

        // The listener is only added later, so index 0 gets its selected styling here and its page
        // is loaded by the direct switchToPage call.
        mTabList.forEachIndexed { index, name ->
            mTabLayout.addTab(mTabLayout.newTab().apply {
                setCustomView(R.layout.item_tab_template)
                customView?.findViewById<TextView>(android.R.id.text1)?.apply {
                    setBackgroundResource(if (index == 0) R.drawable.bg_tab_template_selected else R.drawable.bg_tab_template_unselect)
                    setTextColor(Color.parseColor(StringDecryptor.decrypt(if (index == 0) "" else "")))
                }
                text = name
            })
        }

        if (mPath.isNotBlank()) {
            Glide.with(applicationContext).load(mPath).into(mIvPicture)
        }

        mRcyView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mAdapter = DecorateAdapter(mDataList)
        mRcyView.adapter = mAdapter
        // The whole list is redrawn so the old row loses its highlight before the overlay changes.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.selectPosition = position
            mAdapter.notifyDataSetChanged()
            handleSelect(position)
        }
        switchToPage(mTabList[0])

        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(android.R.id.text1)?.apply {
                    setBackgroundResource(R.drawable.bg_tab_template_selected)
                    setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                }

                switchToPage(tab?.text?.toString() ?: "")
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(android.R.id.text1)?.apply {
                    setBackgroundResource(R.drawable.bg_tab_template_unselect)
                    setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                }
            }

            // Reselecting does nothing, so the current list and its selection stay as they are.
            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })

        mBtnClose.setOnClickListener { finish() }
        mBtnSave.setOnClickListener { save() }

        getData()
    }

}
