/*
 * Shows a gallery-style banner with three indicator dots and lets a tapped banner item start an
 * image pick from the device's external image store. A tap stores the item's title, checks a
 * permission through XXPermissions (showing PermissionRequestDialog first when it is missing),
 * then launches the picker with REQUEST_CODE_FILTER. onActivityResult turns the returned URI into
 * a path and opens FilterMakeActivity with that path and the stored title, so the title kept at
 * tap time must survive until the result arrives.
 */
package com.branevan.audit.page_xctx.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.MediaStore
import android.widget.ImageView

import com.hjq.permissions.XXPermissions
import com.branevan.audit.page_xctx.R
import com.branevan.audit.page_xctx.data.BannerBean
import com.branevan.audit.page_xctx.data.DataProvider
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

import unnamed.StringDecryptor
import unnamed.UriUtils

class FilterFragment : BaseTabFragment(R.layout.fragment_filter) {
    companion object {
        val REQUEST_CODE_FILTER = 10000
    }

    /**
     * Dot order matches banner positions: point1 is position 0, point2 position 1, point3 position
     * 2.
     */
    private val mIndicator = ArrayList<ImageView>()
    private lateinit var mBanner : Banner<BannerBean, BannerAdapter>
    /**
     * Written only by the banner click listener and read later in onActivityResult.
     */
    private var mSelectTitle = ""

    override fun initView() {
        // If the view is null, nothing is set up and mBanner stays uninitialized, so any later
        // access to it would throw.
        view?.let {
            mIndicator.add(it.findViewById(R.id.point1))
            mIndicator.add(it.findViewById(R.id.point2))
            mIndicator.add(it.findViewById(R.id.point3))

            mBanner = it.findViewById(R.id.banner)
            val bannerAdapter = BannerAdapter(requireContext(), DataProvider.bannerList)
            mBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(bannerAdapter)
                .setBannerGalleryEffect(20, 20)

            mBanner.addOnPageChangeListener(object : OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    this@FilterFragment.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })

            bannerAdapter.setOnBannerListener { data, _ ->
                mSelectTitle = data.title
                requestStoragePermission {
                    goToAlbum(REQUEST_CODE_FILTER)
                }
            }
        }
    }

    private fun onPageSelected(position: Int) {
        if (mIndicator.size > 0) {
            for (i in 0 until mIndicator.size) {
                // The dot whose index equals the position gets one color and the rest get the
                // other; for position 1, only point2 is highlighted, and a position of 3 or more
                // highlights none.
                mIndicator[i].setImageDrawable(ColorDrawable(Color.parseColor(StringDecryptor.decrypt(if (i == position) "" else ""))))
            }
        }
    }



    internal fun goToAlbum(requestCode: Int) {
        val intent = Intent(StringDecryptor.decrypt(""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            StringDecryptor.decrypt("")
        )
        // The result comes back to this fragment's onActivityResult with the same request code.
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, a null intent or a missing URI ends here without any action.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data ?: return
            // The path can be null, and it is then passed on as a null extra.
            val imagePath: String? = UriUtils.getPath(requireContext(), uri)
            // Only results for REQUEST_CODE_FILTER open FilterMakeActivity; any other code is
            // ignored.
            if (requestCode == REQUEST_CODE_FILTER) {
                val intent = Intent(requireContext(), FilterMakeActivity::class.java)
                intent.putExtra(StringDecryptor.decrypt(""), imagePath)
                intent.putExtra(StringDecryptor.decrypt(""), mSelectTitle)
                startActivity(intent)
            }
        }
    }

    /**
     * 请求存储权限
     */
    fun requestStoragePermission(onGranted: () -> Unit) {
        // 检查是否已经获得存储权限
        if (XXPermissions.isGranted(requireContext(), StringDecryptor.decrypt(""))) {
            // 如果已经获得存储权限，则直接执行后续操作
            onGranted()
        } else {
            //第一步先展示介绍申请权限的弹窗
            PermissionRequestDialog(onGranted).show(
                childFragmentManager,
                StringDecryptor.decrypt("")
            )
        }
    }
}
