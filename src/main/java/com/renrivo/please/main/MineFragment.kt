/*
 * Builds the profile screen: onViewCreated calls initView, which reads the private config
 * SharedPreferences once and binds the header, app name and the m1 to m6 menu icons. Header taps
 * are counted in cnt, and from the fifth tap on, ad_switcher is written as true into that file.
 * The cache item clears the cache_file_info table through an OrmLite DAO, then after 500 ms
 * dismisses its loading tip, toasts and posts RefreshEvent on the default EventBus. The remaining
 * items open About, the privacy WebPage or Feedback, show a timed version toast, or open a share
 * chooser.
 */
package com.renrivo.please.main

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.renrivo.please.R
import com.renrivo.please.act.AboutActivity
import com.renrivo.please.act.FeedbackActivity
import com.renrivo.please.act.RefreshEvent
import com.renrivo.please.act.WebPage
import com.renrivo.please.model.CacheFile
import com.renrivo.please.model.DatabaseHelp
import com.renrivo.please.utils.UrlConst
import com.j256.ormlite.dao.Dao
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import org.greenrobot.eventbus.EventBus

class MineFragment : Fragment() {

    /**
     * This header tap count is never reset, so every tap from the fifth onward rewrites
     * ad_switcher and shows the toast again.
     */
    var cnt = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // sp is null only when the fragment has no context. In that case the header still counts
        // taps and toasts, but nothing is stored, because every call on sp is null-safe.
        val sp: SharedPreferences? = context?.getSharedPreferences("config", Context.MODE_PRIVATE)

        requireView().findViewById<ConstraintLayout>(R.id.header).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Taps 1 to 4 only increment cnt. Tap 5 (cnt 5) and every later tap store
                // ad_switcher true with apply, which writes to disk asynchronously.
                cnt++
                if (cnt >= 5) {
                    sp?.edit()?.putBoolean("ad_switcher", true)?.apply()
                    Toast.makeText(context, "移除限制", Toast.LENGTH_LONG).show()
                }
            }
        })

        requireView().findViewById<TextView>(R.id.tv_app_name).setText("我家的冰箱")
        requireView().findViewById<ImageView>(R.id.m1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(activity,AboutActivity::class.java))
            }
        })
        requireView().findViewById<ImageView>(R.id.m2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(activity, WebPage::class.java).apply {
                    putExtra("data:title", "用户协议与隐私与政策")
                    putExtra("data:link", UrlConst.getAppPrivacy())
                })
            }
        })
        requireView().findViewById<ImageView>(R.id.m3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(activity, FeedbackActivity::class.java))
            }
        })
        requireView().findViewById<ImageView>(R.id.m5).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val qmuiTipDialog = QMUITipDialog.Builder(activity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("清理中...")
                    .create()
                qmuiTipDialog.show()
                // Both raw statements run synchronously on the main thread before the delayed
                // callback is posted, so the table is already empty when the tip closes.
                val cacheFileDao: Dao<CacheFile, Int> = DatabaseHelp.getHelp(context).getDao(CacheFile::class.java)
                cacheFileDao.executeRaw("delete from cache_file_info")
                // Resetting the sqlite_sequence row makes AUTOINCREMENT ids for cache_file_info
                // start again from 1 after the delete.
                cacheFileDao.executeRaw("update sqlite_sequence SET seq = 0 where name ='cache_file_info'")
                // Handler() binds to the looper of the calling thread, which is the main thread in
                // a click handler. After 500 ms the tip closes, the toast appears and RefreshEvent
                // tells subscribers the table was emptied.
                Handler().postDelayed({
                    qmuiTipDialog.dismiss()
                    Toast.makeText(qmuiTipDialog.context, "清理成功", Toast.LENGTH_LONG).show()
                    EventBus.getDefault().post(RefreshEvent())
                }, 500)

            }
        })
        requireView().findViewById<ImageView>(R.id.m4).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val qmuiTipDialog = QMUITipDialog.Builder(activity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("检查中...")
                    .create()
                qmuiTipDialog.show()
                // No lookup is made: the tip stays for 500 ms and the toast then always reports
                // the current version as the latest.
                Handler().postDelayed({
                    qmuiTipDialog.dismiss()
                    Toast.makeText(qmuiTipDialog.context, "当前为最新版本", Toast.LENGTH_LONG).show()
                }, 500)
            }

        })
        requireView().findViewById<ImageView>(R.id.m6).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // ACTION_SEND with text/plain shares a fixed message. createChooser makes the
                // system show its app picker every time instead of using a default app.
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, "应用市场搜索《我家的冰箱》下载体验")
                startActivity(Intent.createChooser(intent, "应用分享"))
            }

        })

    }
}
