/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions3), which no reachable registry serves:
 * requestEachCombined emits one Permission, granted when every permission asked for is granted
 * to the app now. It shows no system prompt of its own.
 */
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.fromCallable(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                        == PackageManager.PERMISSION_GRANTED;
            }
            return new Permission(TextUtils.join(", ", permissions), granted);
        });
    }
}
