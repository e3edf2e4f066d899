/*
 * Holds one device record, mostly as strings, and lets it cross Android component boundaries as a
 * Parcelable. A few getters derive values from the raw fields. The fields are public and also have
 * getters and setters, so both styles of access read and write the same state. On the sending side
 * writeToParcel flattens the record. On the receiving side CREATOR passes the parcel to the Parcel
 * constructor. Both must handle the fields in one identical order, including the nested BleUUID
 * object and the ModelInfo list, which parcel themselves with their own four-string layouts and
 * CREATORs.
 */
package com.dt.fifth.network.parameter.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class CarDeviceBean implements Parcelable {

    public String carName;

    public String customerId;

    public String id;

    public String imgs;

    public String topImg;

    /**
     * No constructor takes this flag, so it starts false. Only setIsUse changes it, or restoring
     * from a parcel, where it is the last byte.
     */
    public boolean isUse;

    public String bindTime;

    /**
     * Both getBluetooth and getBleMac return this one field, so setBluetooth changes what
     * getBleMac returns too.
     */
    public String bluetooth;

    public String hardSn;

    public String hardVersion;

    public String level;

    public String battery;

    public String modelId;

    public String motor;

    public String qrcode;

    public String softVersion;

    public String status;

    public String userId;

    public String uuidType;

    public String variableSpeed;

    public String voltage;

    public String width;

    public String wheelSize;

    public String brandName;

    public String modelName;

    public String minSpeed;

    public String maxSpeed;

    public String batteryNum;

    /**
     * Kept apart from lock: this int is parceled as-is with writeInt and readInt, while lock is a
     * string that getLockStatus parses on each call.
     */
    public int lockCarStatus;

    /**
     * Numeric text read by getLockStatus; "1" gives 1, and null or "" gives 0.
     */
    public String lock;

    /**
     * May be null; writeParcelable and readParcelable carry a null through the parcel and give
     * null back on the other side.
     */
    public BleUUID bleUUID;

    /**
     * Parceled with writeTypedList and rebuilt with createTypedArrayList and ModelInfo.CREATOR, so
     * the restored list is a new ArrayList of new ModelInfo objects.
     */
    public List<ModelInfo> modelInfoList;

    /**
     * Parceled as a single byte, 1 for true and 0 for false.
     */
    public boolean isSelector;

    public String secret;

    /**
     * Leaves every field at its default: null for references, false for booleans and 0 for
     * lockCarStatus. Fields or setters fill them in afterwards.
     */
    public CarDeviceBean() {
    }

    /**
     * Sets only carName; every other field keeps its default.
     */
    public CarDeviceBean(String carName) {
        this.carName = carName;
    }

    /**
     * Assigns every field except isUse, which stays false. The arguments are positional and mostly
     * String, so the compiler cannot catch two swapped values. Here secret comes just before
     * bleUUID, while the parcel writes it after isSelector.
     */
    public CarDeviceBean(String carName, String customerId, String id, String imgs, String topImg, String bindTime, String bluetooth, String hardSn, String hardVersion, String level, String battery, String modelId, String motor, String qrcode, String softVersion, String status, String userId, String uuidType, String variableSpeed, String voltage, String width, String wheelSize, String brandName, String modelName, String minSpeed, String maxSpeed, String batteryNum, int lockCarStatus, String lock, String secret, BleUUID bleUUID, List<ModelInfo> modelInfoList, boolean isSelector) {
        this.carName = carName;
        this.customerId = customerId;
        this.id = id;
        this.imgs = imgs;
        this.topImg = topImg;
        this.bindTime = bindTime;
        this.bluetooth = bluetooth;
        this.hardSn = hardSn;
        this.hardVersion = hardVersion;
        this.level = level;
        this.battery = battery;
        this.modelId = modelId;
        this.motor = motor;
        this.qrcode = qrcode;
        this.softVersion = softVersion;
        this.status = status;
        this.userId = userId;
        this.uuidType = uuidType;
        this.variableSpeed = variableSpeed;
        this.voltage = voltage;
        this.width = width;
        this.wheelSize = wheelSize;
        this.brandName = brandName;
        this.modelName = modelName;
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.batteryNum = batteryNum;
        this.lockCarStatus = lockCarStatus;
        this.lock = lock;
        this.secret = secret;
        this.bleUUID = bleUUID;
        this.modelInfoList = modelInfoList;
        this.isSelector = isSelector;
    }

    /**
     * Neither nested class overrides toString, so bleUUID and each ModelInfo print in the default
     * class-name-and-hash form, or as null.
     */
    @Override
    public String toString() {
        return "CarDeviceBean{" +
                "carName='" + carName + '\'' +
                ", customerId='" + customerId + '\'' +
                ", id='" + id + '\'' +
                ", imgs='" + imgs + '\'' +
                ", topImg='" + topImg + '\'' +
                ", isUse=" + isUse +
                ", bindTime='" + bindTime + '\'' +
                ", bluetooth='" + bluetooth + '\'' +
                ", hardSn='" + hardSn + '\'' +
                ", hardVersion='" + hardVersion + '\'' +
                ", level='" + level + '\'' +
                ", battery='" + battery + '\'' +
                ", modelId='" + modelId + '\'' +
                ", motor='" + motor + '\'' +
                ", qrcode='" + qrcode + '\'' +
                ", softVersion='" + softVersion + '\'' +
                ", status='" + status + '\'' +
                ", userId='" + userId + '\'' +
                ", uuidType='" + uuidType + '\'' +
                ", variableSpeed='" + variableSpeed + '\'' +
                ", voltage='" + voltage + '\'' +
                ", width='" + width + '\'' +
                ", wheelSize='" + wheelSize + '\'' +
                ", brandName='" + brandName + '\'' +
                ", modelName='" + modelName + '\'' +
                ", minSpeed='" + minSpeed + '\'' +
                ", maxSpeed='" + maxSpeed + '\'' +
                ", batteryNum='" + batteryNum + '\'' +
                ", lockCarStatus=" + lockCarStatus +
                ", lock='" + lock + '\'' +
                ", secret='" + secret + '\'' +
                ", bleUUID=" + bleUUID +
                ", modelInfoList=" + modelInfoList +
                ", isSelector=" + isSelector +
                '}';
    }

    /**
     * Parses lock on every call: null or empty gives 0, "3" gives 3, and non-numeric text such as
     * "a" throws NumberFormatException.
     */
    public int getLockStatus() {
        return TextUtils.isEmpty(lock) ? 0 : Integer.parseInt(lock);
    }

    public int getMinSpeedInt() {
        return 0;
    }

    public int getMaxSpeedInt() {
        return 255;
    }

    /**
     * Reads must mirror writeToParcel one for one: 27 strings, then the int lockCarStatus, lock,
     * bleUUID, the model list, the isSelector byte, secret, and finally the isUse byte.
     */
    protected CarDeviceBean(Parcel in) {
        carName = in.readString();
        customerId = in.readString();
        id = in.readString();
        imgs = in.readString();
        topImg = in.readString();
        bindTime = in.readString();
        bluetooth = in.readString();
        hardSn = in.readString();
        hardVersion = in.readString();
        level = in.readString();
        battery = in.readString();
        modelId = in.readString();
        motor = in.readString();
        qrcode = in.readString();
        softVersion = in.readString();
        status = in.readString();
        userId = in.readString();
        uuidType = in.readString();
        variableSpeed = in.readString();
        voltage = in.readString();
        width = in.readString();
        wheelSize = in.readString();
        brandName = in.readString();
        modelName = in.readString();
        minSpeed = in.readString();
        maxSpeed = in.readString();
        batteryNum = in.readString();
        // lockCarStatus is an int, so it is read with readInt at this exact spot. Reading it with
        // readString would shift every later field.
        lockCarStatus = in.readInt();
        lock = in.readString();
        // The class loader lets readParcelable resolve the BleUUID class name that writeParcelable
        // stored ahead of the object's four strings.
        bleUUID = in.readParcelable(BleUUID.class.getClassLoader());
        // Each element is rebuilt through ModelInfo.CREATOR; a list written as null comes back as
        // null.
        modelInfoList = in.createTypedArrayList(ModelInfo.CREATOR);
        // Booleans travel as one byte; any nonzero byte reads back as true.
        isSelector = in.readByte() != 0;
        // Read after the isSelector byte because writeToParcel writes it there.
        secret = in.readString();
        isUse = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A parcel stores no field names, so adding a field means adding a write here and a read
        // at the same position in the Parcel constructor. Any mismatch shifts every later value
        // into the wrong field.
        dest.writeString(carName);
        dest.writeString(customerId);
        dest.writeString(id);
        dest.writeString(imgs);
        dest.writeString(topImg);
        dest.writeString(bindTime);
        dest.writeString(bluetooth);
        dest.writeString(hardSn);
        dest.writeString(hardVersion);
        dest.writeString(level);
        dest.writeString(battery);
        dest.writeString(modelId);
        dest.writeString(motor);
        dest.writeString(qrcode);
        dest.writeString(softVersion);
        dest.writeString(status);
        dest.writeString(userId);
        dest.writeString(uuidType);
        dest.writeString(variableSpeed);
        dest.writeString(voltage);
        dest.writeString(width);
        dest.writeString(wheelSize);
        dest.writeString(brandName);
        dest.writeString(modelName);
        dest.writeString(minSpeed);
        dest.writeString(maxSpeed);
        dest.writeString(batteryNum);
        dest.writeInt(lockCarStatus);
        dest.writeString(lock);
        // Writes the BleUUID class name and then calls its writeToParcel with these flags, which
        // BleUUID ignores.
        dest.writeParcelable(bleUUID, flags);
        // Writes the list size, then each element's four strings through ModelInfo.writeToParcel.
        dest.writeTypedList(modelInfoList);
        dest.writeByte((byte) (isSelector ? 1 : 0));
        dest.writeString(secret);
        // isUse goes last, matching the last read in the Parcel constructor.
        dest.writeByte((byte) (isUse ? 1 : 0));
    }

    /**
     * Zero declares that no file descriptors are among the parceled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the same field as getBluetooth.
     */
    public String getBleMac() {
        return bluetooth;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getTopImg() {
        return topImg;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public String getBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(String bluetooth) {
        this.bluetooth = bluetooth;
    }

    public String getHardSn() {
        return hardSn;
    }

    public void setHardSn(String hardSn) {
        this.hardSn = hardSn;
    }

    public String getHardVersion() {
        return hardVersion;
    }

    public void setHardVersion(String hardVersion) {
        this.hardVersion = hardVersion;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getMotor() {
        return motor;
    }

    public void setMotor(String motor) {
        this.motor = motor;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUuidType() {
        return uuidType;
    }

    public void setUuidType(String uuidType) {
        this.uuidType = uuidType;
    }

    public String getVariableSpeed() {
        return variableSpeed;
    }

    public void setVariableSpeed(String variableSpeed) {
        this.variableSpeed = variableSpeed;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getWheelSize() {
        return wheelSize;
    }

    public void setWheelSize(String wheelSize) {
        this.wheelSize = wheelSize;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getMinSpeed() {
        return minSpeed;
    }

    public void setMinSpeed(String minSpeed) {
        this.minSpeed = minSpeed;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public boolean getIsSelector() {
        return isSelector;
    }

    public void setIsSelector(boolean selector) {
        isSelector = selector;
    }

    public BleUUID getBleUUID() {
        return bleUUID;
    }

    public void setBleUUID(BleUUID bleUUID) {
        this.bleUUID = bleUUID;
    }

    public String getBatteryNum() {
        return batteryNum;
    }

    public void setBatteryNum(String batteryNum) {
        this.batteryNum = batteryNum;
    }

    /**
     * Holds a cn key/value pair and an en key/value pair. Its Parcel constructor and writeToParcel
     * both handle them in declaration order: cnKey, cnValue, enKey, enValue.
     */
    public static class ModelInfo implements Parcelable {

        public String cnKey;
        public String cnValue;
        public String enKey;
        public String enValue;


        public ModelInfo() {
        }

        protected ModelInfo(Parcel in) {
            cnKey = in.readString();
            cnValue = in.readString();
            enKey = in.readString();
            enValue = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cnKey);
            dest.writeString(cnValue);
            dest.writeString(enKey);
            dest.writeString(enValue);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild each list
         * element.
         */
        public static final Creator<ModelInfo> CREATOR = new Creator<ModelInfo>() {
            @Override
            public ModelInfo createFromParcel(Parcel in) {
                return new ModelInfo(in);
            }

            @Override
            public ModelInfo[] newArray(int size) {
                return new ModelInfo[size];
            }
        };

    }

    /**
     * Holds four strings. Reads and writes must both keep the order serverRxUUID, serverTxUUID,
     * serverFRxUUID, serverFTxUUID.
     */
    public static class BleUUID implements Parcelable {

        public String serverRxUUID;
        public String serverTxUUID;
        public String serverFRxUUID;
        public String serverFTxUUID;

        public BleUUID() {
        }

        protected BleUUID(Parcel in) {
            serverRxUUID = in.readString();
            serverTxUUID = in.readString();
            serverFRxUUID = in.readString();
            serverFTxUUID = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(serverRxUUID);
            dest.writeString(serverTxUUID);
            dest.writeString(serverFRxUUID);
            dest.writeString(serverFTxUUID);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * readParcelable in the outer class finds this field after it resolves the BleUUID class
         * name from the parcel.
         */
        public static final Creator<BleUUID> CREATOR = new Creator<BleUUID>() {
            @Override
            public BleUUID createFromParcel(Parcel in) {
                return new BleUUID(in);
            }

            @Override
            public BleUUID[] newArray(int size) {
                return new BleUUID[size];
            }
        };
    }

    public List<ModelInfo> getModelInfoList() {
        return modelInfoList;
    }

    public void setModelInfoList(List<ModelInfo> modelInfoList) {
        this.modelInfoList = modelInfoList;
    }

    public int getLockCarStatus() {
        return lockCarStatus;
    }

    public void setLockCarStatus(int lockCarStatus) {
        this.lockCarStatus = lockCarStatus;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public boolean getIsUse() {
        return isUse;
    }

    public void setIsUse(boolean use) {
        isUse = use;
    }

    /**
     * Android looks up this public static field named CREATOR. createFromParcel passes the parcel
     * to the protected constructor, and newArray sizes arrays for typed-array reads.
     */
    public static final Creator<CarDeviceBean> CREATOR = new Creator<CarDeviceBean>() {
        @Override
        public CarDeviceBean createFromParcel(Parcel in) {
            return new CarDeviceBean(in);
        }

        @Override
        public CarDeviceBean[] newArray(int size) {
            return new CarDeviceBean[size];
        }
    };
}
