/*
 * Builds the home screen of feature tiles. onCreateView inflates fragment_v14, and onViewCreated
 * wires every click listener through initEvent before asking AdSdk to fill ad_container1 with a
 * banner. The three ll_func rows open SubAct with video_type 1, 2 or 3, the iv_func5 to iv_func9
 * images open WebPage on a fixed document link with an empty title, and the banner image shows an
 * interstitial. The camera button uses the cnt field to offer a reward ad once, then requests
 * permissions before opening CameraActivity. initEvent relies on requireView, so it must run only
 * after the view exists, which onViewCreated guarantees.
 */
package com.renrivo.please.main

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.renrivo.please.R
import com.renrivo.please.act.CameraActivity
import com.renrivo.please.act.SubAct
import com.renrivo.please.act.WebPage
import com.renrivo.please.ad.AdNet
import com.renrivo.please.ad.AdSdk
import com.blankj.utilcode.util.AppUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

class HotpotFragment : Fragment() {

    /**
     * Counts reward ads started from the camera button by this fragment instance. Once it is 1,
     * the reward ad is no longer offered. A new fragment instance starts again at 0.
     */
    var cnt = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_v14, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initEvent()

        //横幅广告
        AdSdk.getInstance().showBanner(activity, requireView().findViewById(R.id.ad_container1))
    }

    private fun initEvent() {
        //插屏
        requireView().findViewById<ImageView>(R.id.banner).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AdSdk.getInstance().showNewInter(activity)
            }
        })

        // The three rows differ only in the video_type extra (1, 2 or 3) handed to SubAct.
        requireView().findViewById<LinearLayout>(R.id.ll_func1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(
                    Intent(
                        activity,
                        SubAct::class.java
                    ).apply { putExtra("video_type", 1) })
            }
        })
        requireView().findViewById<LinearLayout>(R.id.ll_func2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(
                    Intent(
                        activity,
                        SubAct::class.java
                    ).apply { putExtra("video_type", 2) })
            }
        })
        requireView().findViewById<LinearLayout>(R.id.ll_func3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(
                    Intent(
                        activity,
                        SubAct::class.java
                    ).apply { putExtra("video_type", 3) })
            }

        })
        // The five image tiles launch WebPage with the same two extras: an empty data:title and a
        // fixed data:link that differs only in the document path.
        requireView().findViewById<ImageView>(R.id.iv_func8).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, WebPage::class.java).apply {
                    putExtra("data:title", "")
                    putExtra(
                        "data:link",
                        "https://docs.example/docs/doc1?from=from_copylink"
                    )
                }
                // context?.startActivity does nothing when the fragment has no context. The
                // Fragment.startActivity used by the rows above throws if the fragment is not
                // attached.
                context?.startActivity(intent)
            }

        })
        requireView().findViewById<ImageView>(R.id.iv_func9).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, WebPage::class.java).apply {
                    putExtra("data:title", "")
                    putExtra(
                        "data:link",
                        "https://docs.example/docs/doc2?from=from_copylink"
                    )
                }
                context?.startActivity(intent)
            }

        })
        requireView().findViewById<ImageView>(R.id.iv_func7).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, WebPage::class.java).apply {
                    putExtra("data:title", "")
                    putExtra(
                        "data:link",
                        "https://docs.example/docs/doc3?from=from_copylink"
                    )
                }
                context?.startActivity(intent)
            }

        })
        requireView().findViewById<ImageView>(R.id.iv_func6).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, WebPage::class.java).apply {
                    putExtra("data:title", "")
                    putExtra(
                        "data:link",
                        "https://docs.example/docs/doc4?from=from_copylink"
                    )
                }
                context?.startActivity(intent)
            }

        })
        requireView().findViewById<ImageView>(R.id.iv_func5).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, WebPage::class.java).apply {
                    putExtra("data:title", "")
                    putExtra(
                        "data:link",
                        "https://docs.example/docs/doc5?from=from_copylink"
                    )
                }
                context?.startActivity(intent)
            }

        })

        requireView().findViewById<QMUIRoundFrameLayout>(R.id.btn_camera).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The reward ad is shown at most once per instance, and only when ads are open and
                // AdNet.adLimit is false. For example, a first tap with ads open sets cnt to 1 and
                // shows the ad, and a second tap goes straight to the permission request. If the
                // condition fails, cnt stays 0 and the check repeats on the next tap.
                if (cnt == 0) {
                    if (AdSdk.getInstance().isAdOpen && AdNet.adLimit == false) {
                        cnt++
                        //激励
                        AdSdk.getInstance().showReward(activity)
                    }
                }

                //打开相机
                RxPermissions(this@HotpotFragment)
                    .requestEachCombined(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<Permission> {
                        override fun accept(permission: Permission) {
                            if (permission.granted) {
                                startActivity(
                                    Intent(
                                        activity,
                                        CameraActivity::class.java
                                    )
                                )
                            } else {
                                // Any denial shows a dialog. Its cancel action only dismisses it,
                                // and its confirm action dismisses it and opens this app's system
                                // settings page through AppUtils so the user can grant the
                                // permissions there.
                                QMUIDialog.MessageDialogBuilder(activity)
                                    .setMessage("请打开相关相机和存储权限保证正常使用")
                                    .addAction(QMUIDialogAction("取消", object : QMUIDialogAction.ActionListener {
                                        override fun onClick(dialog: QMUIDialog, index: Int) {
                                            dialog.dismiss()
                                        }
                                    }))
                                    .addAction(QMUIDialogAction("确定", object : QMUIDialogAction.ActionListener {
                                        override fun onClick(
                                            dialog: QMUIDialog,
                                            index: Int
                                        ) {
                                            dialog.dismiss()
                                            AppUtils.launchAppDetailsSettings()
                                        }
                                    })).create().show()
                            }
                        }
                    })

            }
        })
    }
}
