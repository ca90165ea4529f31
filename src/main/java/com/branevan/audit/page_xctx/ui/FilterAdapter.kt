/*
 * A list adapter for FilterBean rows in which row 0 is a default entry: it shows the iv_default
 * view instead of loading a cover. Every other row loads item.coverUrl through Glide. The row at
 * selectPosition shows the select mask and the selected text style, and every other row gets the
 * plain style.
 */
package com.branevan.audit.page_xctx.ui

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branevan.audit.page_xctx.R
import com.branevan.audit.page_xctx.data.FilterBean

import com.bumptech.glide.Glide
import unnamed.StringDecryptor

class FilterAdapter(data: MutableList<FilterBean>? = null): BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.item_filter, data) {

    /**
     * Changing this does not redraw rows, so the caller must notify the adapter so old and new
     * rows rebind.
     */
    var selectPosition = 0

    override fun convert(holder: BaseViewHolder, item: FilterBean) {
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val selectMask = holder.getView<View>(R.id.select_mask)
        val ivDefault = holder.getView<View>(R.id.iv_default)

        // Because the layout position decides the default and selected styling, row 0 is always
        // styled as the default entry.
        val position = holder.layoutPosition

        if (position == 0) {
            ivDefault.visibility = View.VISIBLE
            // INVISIBLE keeps the cover's space in the layout, while the default view uses GONE
            // when hidden.
            ivCover.visibility = View.INVISIBLE

        } else {
            ivDefault.visibility = View.GONE
            ivCover.visibility = View.VISIBLE

            Glide.with(context).load(item.coverUrl).into(ivCover)
        }

        if (position == selectPosition) {
            selectMask.visibility = View.VISIBLE
            tvName.setBackgroundResource(R.drawable.bg_template_text)
            tvName.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
        } else {
            selectMask.visibility = View.INVISIBLE
            tvName.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")))
            tvName.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
        }

        tvName.text = item.filterName
    }
}
