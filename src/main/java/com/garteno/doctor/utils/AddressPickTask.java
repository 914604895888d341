/*
 * Loads the province list from assets/city.json off the main thread. Then, on the main thread, it
 * either reports failure or opens the pick dialog filled with that list. The picked name and id go
 * straight to the Callback. setCallback has to be called before execute, because onPostExecute
 * calls the callback on both the failure path and the pick path.
 */
package com.garteno.doctor.utils;

import android.app.Activity;
import android.os.AsyncTask;

import com.garteno.doctor.view.dialog.PickMedicalCollegeDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.ArrayList;

import cn.qqtheme.framework.entity.Province;

/**
 * 读取省市区数据（assets/city.json）后弹出医院（type 为 "1" 时医学院）选择框
 */
public class AddressPickTask extends AsyncTask<Void, Void, ArrayList<Province>> {

    /**
     * Receives either a failed load or the name and id picked in the dialog.
     */
    public interface Callback {
        void onAddressInitFailed();

        void onPickResult(String name, String id);
    }

    private Activity activity;
    /**
     * Passed unchanged to the dialog; it stays "0" unless the two-argument constructor sets
     * another value.
     */
    private String type = "0";
    private Callback callback;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public AddressPickTask(Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(Void... voids) {
        // try-with-resources closes the reader and the asset stream whether parsing succeeds or
        // throws.
        try (InputStreamReader reader = new InputStreamReader(activity.getAssets().open("city.json"), "utf-8")) {
            return new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
        } catch (Exception e) {
            // Any read or parse error becomes null, which onPostExecute treats the same as an
            // empty list.
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Province> provinces) {
        // A missing file, broken JSON, a JSON null or an empty array all end here, and no dialog
        // is shown.
        if (provinces == null || provinces.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        PickMedicalCollegeDialog dialog = new PickMedicalCollegeDialog(activity, type);
        dialog.setDatas(provinces);
        dialog.setOnPickResultListener(new PickMedicalCollegeDialog.OnPickResultListener() {
            @Override
            public void onResult(String name, String id) {
                callback.onPickResult(name, id);
            }
        });
        dialog.show();
    }
}
