/*
 * Lets the user pick a filter for one picture and save the filtered result. The picture path and
 * the starting tab name come from the launching intent. Each tab name is a key into
 * DataProvider.filterMap, and switchToPage loads that key's FilterBean presets into the horizontal
 * list, with a neutral entry first. Tapping a preset or changing tabs calls handleSelect, which
 * sets the preset's four values on the ImageFilterView. Saving draws that view into a bitmap,
 * writes it to the gallery and to a PNG in app storage, and registers the PNG path with
 * DataProvider.
 */
package com.branevan.audit.page_xctx.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.branevan.audit.page_xctx.R
import com.branevan.audit.page_xctx.data.DataProvider
import com.branevan.audit.page_xctx.data.FilterBean
import com.branevan.audit.page_xctx.data.ProductBean
import java.io.File
import java.io.FileOutputStream
import unnamed.MediaUtils
import com.bumptech.glide.Glide
import unnamed.StringDecryptor

class FilterMakeActivity : BaseActivity(R.layout.activity_filter_make) {

    /**
     * Picture location read from the intent. It stays empty when the extra is missing, and then no
     * image is loaded.
     */
    private var mPath = ""
    /**
     * Name of the tab to open on. When it matches no entry of mTabList, the first tab is used.
     */
    private var mTagName = ""

    private lateinit var mIvPicture: ImageFilterView
    private lateinit var mBtnClose: View
    private lateinit var mBtnSave: View
    private lateinit var mRcyFilter: RecyclerView
    private lateinit var mFilterAdapter: FilterAdapter
    private val mFilterDataList: MutableList<FilterBean> = mutableListOf()
    private lateinit var mTabLayout: TabLayout

    /**
     * Tab names in display order. Each one is also the key that switchToPage looks up in
     * DataProvider.filterMap.
     */
    private val mTabList: MutableList<String> = mutableListOf(
        StringDecryptor.huren(""),
        StringDecryptor.huren(""),
        StringDecryptor.huren(""),
    )

    override fun initView() {
        mPath = intent.getStringExtra(StringDecryptor.huren("")) ?: ""
        mTagName = intent.getStringExtra(StringDecryptor.huren("")) ?: ""
        mIvPicture = findViewById(R.id.iv_picture)
        mBtnClose = findViewById(R.id.btn_close)
        mBtnSave = findViewById(R.id.btn_save)
        mRcyFilter = findViewById(R.id.rcy_view)
        mTabLayout = findViewById(R.id.bottom_tab)
        // Position of the matching tab. It stays 0 when no name equals mTagName, so the
        // switchToPage call below still gets a valid page.
        var index = 0
        mTabList.forEachIndexed { i, name ->

            if (name == mTagName) {
                index = i
            }
            val tab = mTabLayout.newTab()
            if (name == mTagName) {
                tab.select()
            }
            tab.setCustomView(R.layout.item_tab_template)
            val textView = tab.customView?.findViewById<TextView>(android.R.id.text1)
            // The matching tab gets the selected background and text color here, because the
            // selection listener is attached only after all tabs are added.
            textView?.setBackgroundResource(
                if (name == mTagName) {
                    R.drawable.bg_tab_template_selected
                } else {
                    R.drawable.bg_tab_template_unselect
                }
            )
            textView?.setTextColor(Color.parseColor(if (name == mTagName) StringDecryptor.huren("") else StringDecryptor.huren("")))

            tab.text = name
            mTabLayout.addTab(tab)
        }

        if (mPath.isNotBlank()) {
            Glide.with(applicationContext)
                .load(mPath)
                .into(mIvPicture)
        }


        mRcyFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mFilterAdapter = FilterAdapter(mFilterDataList)
        mRcyFilter.adapter = mFilterAdapter

        // A tap records the new selection and redraws every row so both the old and new highlight
        // update. It then applies the tapped preset to the picture.
        mFilterAdapter.setOnItemClickListener { _, _, position ->
            val info = mFilterAdapter.getItem(position)
            mFilterAdapter.selectPosition = position
            mFilterAdapter.notifyDataSetChanged()
            handleSelect(info)
        }

        // Loads the starting page directly, because the listener below is not yet attached when
        // the initial selection is made.
        switchToPage(mTabList[index])

        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val textView = tab?.customView?.findViewById<TextView>(android.R.id.text1)
                textView?.setBackgroundResource(R.drawable.bg_tab_template_selected)
                textView?.setTextColor(Color.parseColor(StringDecryptor.huren("")))
                // The tab text was set from mTabList, so it matches a filterMap key. A null tab
                // falls back to an empty key, which leaves only the neutral entry.
                switchToPage(tab?.text?.toString() ?: "")
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val textView = tab?.customView?.findViewById<TextView>(android.R.id.text1)
                textView?.setBackgroundResource(R.drawable.bg_tab_template_unselect)
                textView?.setTextColor(Color.parseColor(StringDecryptor.huren("")))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })


        mBtnClose.setOnClickListener {
            finish()
        }

        mBtnSave.setOnClickListener {
            save()
        }

        getData()
    }

    private fun getData() {

    }

    /**
     * Rebuilds the filter list for one tab. It scrolls back to the start, clears the old presets
     * and resets the highlight to row 0. It then shows and applies the neutral entry before
     * appending that tab's presets. A key that is missing or maps to an empty list leaves just the
     * neutral entry.
     */
    private fun switchToPage(filterCode: String) {
        mRcyFilter.scrollToPosition(0)
        mFilterDataList.clear()
        mFilterAdapter.selectPosition = 0
        // First entry uses neutral values, i.e. the unfiltered picture
        val original = FilterBean(StringDecryptor.huren(""), "", 1f, 1f, 1f, 1f)
        mFilterDataList.add(original)
        handleSelect(original)
        val filters = DataProvider.filterMap[filterCode]
        if (!filters.isNullOrEmpty()) {
            mFilterDataList.addAll(filters)
        }
        mFilterAdapter.notifyDataSetChanged()
    }

    /**
     * Sets the preset's brightness, saturation, contrast and warmth on the picture view, replacing
     * the previously shown preset.
     */
    private fun handleSelect(info: FilterBean) {

        mIvPicture.setBrightness(info.brightness)
        mIvPicture.setSaturation(info.saturation)
        mIvPicture.setContrast(info.contrast)
        mIvPicture.setWarmth(info.warmth)
    }

    private fun save() {
        // Posted to the view's queue so it runs after any pending layout. createBitmap throws when
        // the width or height is zero.
        mIvPicture.post {
            val bitmap =
                Bitmap.createBitmap(mIvPicture.width, mIvPicture.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Drawing the view captures the picture with the current filter applied, not the
            // source file.
            mIvPicture.draw(canvas)
            MediaUtils.saveToGallery(this, bitmap)
            addProduct(bitmap)
            Toast.makeText(this@FilterMakeActivity, StringDecryptor.huren(""), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Keeps a private copy under the app's files directory and creates the folder on first use.
     * The current time in milliseconds is part of the name, so successive saves get distinct
     * files.
     */
    private fun addProduct(bitmap: Bitmap) {
        val path = filesDir.toString() + StringDecryptor.huren("")
        val dirFile = File(path)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val file =
            File(
                dirFile,
                StringDecryptor.huren("") + System.currentTimeMillis() + StringDecryptor.huren("")
            )
        // use closes the stream even if compress throws. PNG is lossless, so the quality argument
        // of 100 has no effect.
        FileOutputStream(file).use { os ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
            os.flush()
        }

        // Registers the saved file's absolute path with DataProvider.
        DataProvider.addProduct(ProductBean(file.absolutePath))
    }
}
