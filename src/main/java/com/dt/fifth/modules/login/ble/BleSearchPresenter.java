/*
 * Loads the known models from the remote API, then scans over Bluetooth without stopping and
 * reports each advertising device whose decoded model code matches a listed model. bike_model_list
 * resets the set of reported MACs and must run before any match arrives, because onScanning reads
 * that set. Each scan starts again when it finishes, until onDestroy clears isStop. checkNewRecord
 * turns a 62-byte scan record and the device name into a code and a type, either from fixed name
 * fragments or from a framed block near the end of the record.
 */
package com.dt.fifth.modules.login.ble;

import android.util.ArrayMap;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.FileUtils;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.BikeModelBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BleSearchPresenter extends BasePresenter<BleSearchView> {

    /**
     * Used as a set of MACs already handled; each key and its value are the same MAC.
     */
    private Map<String, String> addMacMap;
    /**
     * Null until the model list arrives; scan results seen before then are neither reported nor
     * marked.
     */
    private List<BikeModelBean> bikeModelBeans;

    /**
     * True keeps the scan loop running; onDestroy sets it to false so onScanFinished stops
     * restarting.
     */
    private boolean isStop = true;

    @Inject
    public BleSearchPresenter() {
    }



    @Override
    public void onDestroy(LifecycleOwner owner) {
        isStop = false;
        BleApiClient.getInstance().stopScan();
        super.onDestroy(owner);
    }


    public void bike_model_list() {

        addMacMap = new ArrayMap<>();

        BleApiClient.getInstance().setShowBluetooth(false);



        // Read when the request is sent, not when the reply comes back; if Bluetooth was off at
        // that moment, scanning is left to the activity's STATE_ON receiver.
        boolean isStart=BleApiClient.getInstance().bluetoothIsEnabled();




        mApi.getReq()
                .bike_model_list()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<BikeModelBean>>() {
                    @Override
                    public void onNext(List<BikeModelBean> bikeModelBeans) {
                        // Copied so that later changes to the response list do not affect
                        // matching.
                        BleSearchPresenter.this.bikeModelBeans = new ArrayList<>(bikeModelBeans);
                        for (BikeModelBean bikeModelBean : bikeModelBeans) {
                            Log.e("TAG", "onScanFinished: "+bikeModelBean.brandName+" "+bikeModelBean.code+" "+bikeModelBean.modelName);
                        }



                         if(isStart){
                            startScan();
                        }

                    }

                    // Errors are dropped here, so the list stays empty and no scan starts from
                    // this path.
                    @Override
                    protected void onAppErrorCode(int errorCode, String message) {

                    }
                });

    }


    public void startScan() {
        BleApiClient.getInstance().startScan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {


            }

            @Override
            public void onScanning(BleDevice result) {
               Map<String, String> codeMap = checkNewRecord(result.getScanRecord(),result.getName());
                // A MAC is marked before its code is compared, so a device whose code matches no
                // listed model is skipped until the next bike_model_list instead of being checked
                // on every advertisement.
                if(codeMap!=null&&!addMacMap.containsKey(result.getMac())){
                    if(bikeModelBeans!=null){
                        addMacMap.put(result.getMac(),result.getMac());
                        for(BikeModelBean bikeModelBean:bikeModelBeans){
                            // Every listed model with this code produces its own row.
                            if(bikeModelBean.getCode().equals(codeMap.get("code"))){

                                BleSearchBean bleSearchBean=new BleSearchBean(bikeModelBean.getModelName(),result.getMac(),bikeModelBean.getCode(),codeMap.get("type"));
                                get().bikeModelBeanSuccess(bleSearchBean);

                            }
                        }
                    }
                }




            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                  // Restarting here keeps scanning going without a break until onDestroy clears
                  // isStop.
                  if(isStop){
                      startScan();
                  }
            }
        });
    }


    /**
     * 检查广播里面是否有如下特征数据
     * @param record
     * @param name
     * @return
     */
    private Map<String, String> checkNewRecord(byte[] record, String name) {
        //筛选条件：长度是62的广播数据

        if(record != null && record.length==62){

            // The longer name is tested first because the shorter fragment below is contained in
            // it and would otherwise claim it.
            if(name!=null &&name.contains("Hi-D1Pro")){
                Map<String, String> m = new HashMap<>();
                m.put("code", "D2");
                m.put("type","1");
                return m;
            }
            else if(name!=null &&name.contains("Hi-D1")){
                Map<String, String> m = new HashMap<>();
                m.put("code", "D1");
                m.put("type","1");
                return m;
            }
            else if(name!=null &&name.contains("Lenovo")){
                Map<String, String> m = new HashMap<>();
                m.put("code", "M2");
                m.put("type","2");
                return m;
            }
            else{
                // Walks backward from the last byte (d from 61 down to 5) to the first 0x55 whose
                // preceding length byte is below 10. Only that one candidate is checked, and any
                // failed check returns null.
                for (int i = 0; i < record.length; i++) {
                    int d = record.length-i-1;
                    if(d>4 && d<record.length){
                        if(record[d]==0x55 && record[d-1]<10){//末尾字节是0x55,前一字节是长度,再前一字节是Checksum
                            // Example: 0x55 at index 61 and length 4 at index 60 give d2 = 57. The
                            // prefix 0x55 must then be at 55, the CRC covers bytes 56 to 58 and is
                            // compared with byte 59, the code is bytes 56 and 57 read as
                            // characters, and the type is byte 58.
                            int d2 = d-record[d-1];
                            if(d2>=2 && d2<record.length-1 && record[d2-2]==0x55){//前缀0x55
                                int CmdLen = record[d-1]-1;
                                if(CmdLen>0){
                                    int crc8 = FileUtils.calcCrc8(subByte(record,d2-1,record[d-1]-1));
                                    if(crc8 == record[d-2]){
                                        Map<String, String> m = new HashMap<>();
                                        m.put("code", ""+(char)record[d2-1]+(char)record[d2]);
                                        m.put("type", ""+(char)record[d2+1]);
                                        return m;
                                    }
                                }
                            }
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }



    /**
     * The caller starts at d2-1, which is at least 1, and ends at d-2, so the copy stays inside
     * the record; out-of-range arguments would make System.arraycopy throw.
     */
    private byte[] subByte(byte[] bytes, int start, int len) {
        byte[] out = new byte[len];
        System.arraycopy(bytes, start, out, 0, len);
        return out;
    }

}
