/*
 * Adapts a list of BannerBean items for the carousel banner library. onCreateHolder inflates one
 * cover view per page, and onBindView loads the item's imgRes into that view with Glide.
 */
package com.branevan.audit.page_xctx.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.branevan.audit.page_xctx.R
import com.branevan.audit.page_xctx.data.BannerBean
import com.bumptech.glide.Glide

class BannerAdapter(
    val context: Context,
    datas: List<BannerBean>,
) :
    com.youth.banner.adapter.BannerAdapter<BannerBean, BannerAdapter.BannerViewHolder>(datas) {

    override fun onBindView(
        holder: BannerViewHolder,
        data: BannerBean,
        position: Int,
        size: Int
    ) {
        // Glide is given the application context, so these loads are not tied to the lifecycle of
        // the hosting screen.
        Glide.with(context.applicationContext).load(data.imgRes).into(holder.ivCover)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // Inflating with a null parent discards the root's XML layout params, which is why they
        // are replaced with MATCH_PARENT in both directions before the holder is returned.
        val view = LayoutInflater.from(context).inflate(R.layout.item_banner, null)
        // 把item的根布局重新设置成match_parent

        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(view)
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCover: ImageView = itemView.findViewById(R.id.iv_cover)
    }
}
