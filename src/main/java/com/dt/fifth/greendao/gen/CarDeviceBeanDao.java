/*
 * Maps CarDeviceBean objects to rows of the CAR_DEVICE_BEAN SQLite table and back, through
 * greenDAO's AbstractDao base class, with the string id as the primary key. The Properties table
 * fixes each field's ordinal and column name, and createTable lays the columns out in that same
 * order. The two bindValues overloads write an entity into statement parameters 1 to 33.
 * readEntity and readKey read cursor columns offset+0 to offset+32. The BLE UUID object and the
 * model info list pass through converter instances owned by the DAO and are stored as TEXT.
 * Schema, binding and reading all share one column order, so adding or moving a field means
 * changing all of them together.
 */
package com.dt.fifth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dt.fifth.base.common.greendao.CarDeviceBeanConverter;
import com.dt.fifth.base.common.greendao.ModelInfoConverter;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CAR_DEVICE_BEAN".
*/
public class CarDeviceBeanDao extends AbstractDao<CarDeviceBean, String> {

    /**
     * createTable and dropTable hard-code the same quoted name rather than using this constant, so
     * a rename has to touch those strings too.
     */
    public static final String TABLENAME = "CAR_DEVICE_BEAN";

    /**
     * Properties of entity CarDeviceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Ordinals 0 to 32 are column positions. A property with ordinal n is bound at statement
         * parameter n+1 and read from cursor column offset+n. For example, Id has ordinal 2, so it
         * is bound at parameter 3 and read from offset+2. The fourth argument marks the primary
         * key.
         */
        public final static Property CarName = new Property(0, String.class, "carName", false, "CAR_NAME");
        public final static Property CustomerId = new Property(1, String.class, "customerId", false, "CUSTOMER_ID");
        /**
         * Id is the only property flagged as primary key. Its column is TEXT PRIMARY KEY NOT NULL,
         * so every stored row needs a non-null, unique id.
         */
        public final static Property Id = new Property(2, String.class, "id", true, "ID");
        public final static Property Imgs = new Property(3, String.class, "imgs", false, "IMGS");
        public final static Property TopImg = new Property(4, String.class, "topImg", false, "TOP_IMG");
        public final static Property BindTime = new Property(5, String.class, "bindTime", false, "BIND_TIME");
        public final static Property Bluetooth = new Property(6, String.class, "bluetooth", false, "BLUETOOTH");
        public final static Property HardSn = new Property(7, String.class, "hardSn", false, "HARD_SN");
        public final static Property HardVersion = new Property(8, String.class, "hardVersion", false, "HARD_VERSION");
        public final static Property Level = new Property(9, String.class, "level", false, "LEVEL");
        public final static Property Battery = new Property(10, String.class, "battery", false, "BATTERY");
        public final static Property ModelId = new Property(11, String.class, "modelId", false, "MODEL_ID");
        public final static Property Motor = new Property(12, String.class, "motor", false, "MOTOR");
        public final static Property Qrcode = new Property(13, String.class, "qrcode", false, "QRCODE");
        public final static Property SoftVersion = new Property(14, String.class, "softVersion", false, "SOFT_VERSION");
        public final static Property Status = new Property(15, String.class, "status", false, "STATUS");
        public final static Property UserId = new Property(16, String.class, "userId", false, "USER_ID");
        public final static Property UuidType = new Property(17, String.class, "uuidType", false, "UUID_TYPE");
        public final static Property VariableSpeed = new Property(18, String.class, "variableSpeed", false, "VARIABLE_SPEED");
        public final static Property Voltage = new Property(19, String.class, "voltage", false, "VOLTAGE");
        public final static Property Width = new Property(20, String.class, "width", false, "WIDTH");
        public final static Property WheelSize = new Property(21, String.class, "wheelSize", false, "WHEEL_SIZE");
        public final static Property BrandName = new Property(22, String.class, "brandName", false, "BRAND_NAME");
        public final static Property ModelName = new Property(23, String.class, "modelName", false, "MODEL_NAME");
        public final static Property MinSpeed = new Property(24, String.class, "minSpeed", false, "MIN_SPEED");
        public final static Property MaxSpeed = new Property(25, String.class, "maxSpeed", false, "MAX_SPEED");
        public final static Property BatteryNum = new Property(26, String.class, "batteryNum", false, "BATTERY_NUM");
        /**
         * LockCarStatus and IsSelector are the only primitive-typed properties. Primitives cannot
         * be null, so their columns are NOT NULL and both bindValues overloads bind them without a
         * null check.
         */
        public final static Property LockCarStatus = new Property(27, int.class, "lockCarStatus", false, "LOCK_CAR_STATUS");
        public final static Property Lock = new Property(28, String.class, "lock", false, "LOCK");
        public final static Property Secret = new Property(29, String.class, "secret", false, "SECRET");
        /**
         * Declared as String because the column holds text. The entity itself holds a
         * CarDeviceBean.BleUUID object, which bleUUIDConverter turns into and back from that text.
         */
        public final static Property BleUUID = new Property(30, String.class, "bleUUID", false, "BLE_UUID");
        /**
         * The entity holds a List of CarDeviceBean.ModelInfo. The whole list is kept in this one
         * TEXT column, using modelInfoListConverter in both directions.
         */
        public final static Property ModelInfoList = new Property(31, String.class, "modelInfoList", false, "MODEL_INFO_LIST");
        /**
         * The boolean is kept in an INTEGER NOT NULL column as 1 for true and 0 for false.
         */
        public final static Property IsSelector = new Property(32, boolean.class, "isSelector", false, "IS_SELECTOR");
    }

    /**
     * One converter per DAO instance, used in both directions. convertToDatabaseValue runs when
     * binding parameter 31, and convertToEntityProperty runs when reading cursor column offset+30.
     * Every call site checks for null first, so the converter never receives null.
     */
    private final CarDeviceBeanConverter bleUUIDConverter = new CarDeviceBeanConverter();
    /**
     * Same arrangement for the model info list: it writes parameter 32 and reads cursor column
     * offset+31, and is reached only with non-null values.
     */
    private final ModelInfoConverter modelInfoListConverter = new ModelInfoConverter();


    /**
     * Builds the DAO from its table config alone, passing no DaoSession to the base class.
     */
    public CarDeviceBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession on to AbstractDao together with the config.
     */
    public CarDeviceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "CAR_DEVICE_BEAN"
        // (...). With false it is a plain CREATE TABLE, which fails if the table already exists.
        // The trailing space keeps the prefix apart from the quoted name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must equal the Property ordinals. Only ID, LOCK_CAR_STATUS and
        // IS_SELECTOR are NOT NULL, matching the key and the two primitive fields; every other
        // column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CAR_DEVICE_BEAN\" (" +
                "\"CAR_NAME\" TEXT," + // 0: carName
                "\"CUSTOMER_ID\" TEXT," + // 1: customerId
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 2: id
                "\"IMGS\" TEXT," + // 3: imgs
                "\"TOP_IMG\" TEXT," + // 4: topImg
                "\"BIND_TIME\" TEXT," + // 5: bindTime
                "\"BLUETOOTH\" TEXT," + // 6: bluetooth
                "\"HARD_SN\" TEXT," + // 7: hardSn
                "\"HARD_VERSION\" TEXT," + // 8: hardVersion
                "\"LEVEL\" TEXT," + // 9: level
                "\"BATTERY\" TEXT," + // 10: battery
                "\"MODEL_ID\" TEXT," + // 11: modelId
                "\"MOTOR\" TEXT," + // 12: motor
                "\"QRCODE\" TEXT," + // 13: qrcode
                "\"SOFT_VERSION\" TEXT," + // 14: softVersion
                "\"STATUS\" TEXT," + // 15: status
                "\"USER_ID\" TEXT," + // 16: userId
                "\"UUID_TYPE\" TEXT," + // 17: uuidType
                "\"VARIABLE_SPEED\" TEXT," + // 18: variableSpeed
                "\"VOLTAGE\" TEXT," + // 19: voltage
                "\"WIDTH\" TEXT," + // 20: width
                "\"WHEEL_SIZE\" TEXT," + // 21: wheelSize
                "\"BRAND_NAME\" TEXT," + // 22: brandName
                "\"MODEL_NAME\" TEXT," + // 23: modelName
                "\"MIN_SPEED\" TEXT," + // 24: minSpeed
                "\"MAX_SPEED\" TEXT," + // 25: maxSpeed
                "\"BATTERY_NUM\" TEXT," + // 26: batteryNum
                "\"LOCK_CAR_STATUS\" INTEGER NOT NULL ," + // 27: lockCarStatus
                "\"LOCK\" TEXT," + // 28: lock
                "\"SECRET\" TEXT," + // 29: secret
                "\"BLE_UUID\" TEXT," + // 30: bleUUID
                "\"MODEL_INFO_LIST\" TEXT," + // 31: modelInfoList
                "\"IS_SELECTOR\" INTEGER NOT NULL );"); // 32: isSelector
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail. With true,
        // the statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_DEVICE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Writes every field of the entity into a prepared insert or update statement through
     * greenDAO's DatabaseStatement wrapper. Parameter numbers are 1-based, so each one is the
     * Property ordinal plus one. The SQLiteStatement overload below repeats the same steps and has
     * to stay identical to this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CarDeviceBean entity) {
        // Statements are reused from entity to entity. Clearing first resets every parameter to
        // NULL, so a field skipped for being null is stored as NULL rather than keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // Every nullable field follows this pattern: bind only when non-null, otherwise the
        // cleared parameter stays NULL.
        String carName = entity.getCarName();
        if (carName != null) {
            stmt.bindString(1, carName);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(2, customerId);
        }
 
        // If id is null, parameter 3 stays NULL and an insert violates the NOT NULL constraint on
        // the ID primary key column.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(4, imgs);
        }
 
        String topImg = entity.getTopImg();
        if (topImg != null) {
            stmt.bindString(5, topImg);
        }
 
        String bindTime = entity.getBindTime();
        if (bindTime != null) {
            stmt.bindString(6, bindTime);
        }
 
        String bluetooth = entity.getBluetooth();
        if (bluetooth != null) {
            stmt.bindString(7, bluetooth);
        }
 
        String hardSn = entity.getHardSn();
        if (hardSn != null) {
            stmt.bindString(8, hardSn);
        }
 
        String hardVersion = entity.getHardVersion();
        if (hardVersion != null) {
            stmt.bindString(9, hardVersion);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(10, level);
        }
 
        String battery = entity.getBattery();
        if (battery != null) {
            stmt.bindString(11, battery);
        }
 
        String modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindString(12, modelId);
        }
 
        String motor = entity.getMotor();
        if (motor != null) {
            stmt.bindString(13, motor);
        }
 
        String qrcode = entity.getQrcode();
        if (qrcode != null) {
            stmt.bindString(14, qrcode);
        }
 
        String softVersion = entity.getSoftVersion();
        if (softVersion != null) {
            stmt.bindString(15, softVersion);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(16, status);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(17, userId);
        }
 
        String uuidType = entity.getUuidType();
        if (uuidType != null) {
            stmt.bindString(18, uuidType);
        }
 
        String variableSpeed = entity.getVariableSpeed();
        if (variableSpeed != null) {
            stmt.bindString(19, variableSpeed);
        }
 
        String voltage = entity.getVoltage();
        if (voltage != null) {
            stmt.bindString(20, voltage);
        }
 
        String width = entity.getWidth();
        if (width != null) {
            stmt.bindString(21, width);
        }
 
        String wheelSize = entity.getWheelSize();
        if (wheelSize != null) {
            stmt.bindString(22, wheelSize);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(23, brandName);
        }
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(24, modelName);
        }
 
        String minSpeed = entity.getMinSpeed();
        if (minSpeed != null) {
            stmt.bindString(25, minSpeed);
        }
 
        String maxSpeed = entity.getMaxSpeed();
        if (maxSpeed != null) {
            stmt.bindString(26, maxSpeed);
        }
 
        String batteryNum = entity.getBatteryNum();
        if (batteryNum != null) {
            stmt.bindString(27, batteryNum);
        }
        // lockCarStatus is a primitive int, so it is always bound, widened to long, at parameter
        // 28 (ordinal 27). A value of 2 is stored as 2.
        stmt.bindLong(28, entity.getLockCarStatus());
 
        String lock = entity.getLock();
        if (lock != null) {
            stmt.bindString(29, lock);
        }
 
        String secret = entity.getSecret();
        if (secret != null) {
            stmt.bindString(30, secret);
        }
 
        // The BleUUID object is turned into text only when it is non-null. A null object leaves
        // parameter 31 NULL, which readEntity later reads back as null.
        CarDeviceBean.BleUUID bleUUID = entity.getBleUUID();
        if (bleUUID != null) {
            stmt.bindString(31, bleUUIDConverter.convertToDatabaseValue(bleUUID));
        }
 
        // The whole list is stored as a single TEXT value in parameter 32. A null list leaves the
        // parameter NULL without calling the converter.
        List<CarDeviceBean.ModelInfo> modelInfoList = entity.getModelInfoList();
        if (modelInfoList != null) {
            stmt.bindString(32, modelInfoListConverter.convertToDatabaseValue(modelInfoList));
        }
        // Maps true to 1 and false to 0 at parameter 33, the form that readEntity decodes with
        // getShort != 0.
        stmt.bindLong(33, entity.getIsSelector() ? 1L: 0L);
    }

    /**
     * Same mapping, written against Android's own SQLiteStatement type. Indices, null checks and
     * converter calls must mirror the DatabaseStatement overload one for one, or rows written
     * through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CarDeviceBean entity) {
        // Clearing is needed for the same reason as above: without it, a null field would inherit
        // the value bound for the previous entity.
        stmt.clearBindings();
 
        String carName = entity.getCarName();
        if (carName != null) {
            stmt.bindString(1, carName);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(2, customerId);
        }
 
        // A null id leaves parameter 3 NULL, which the NOT NULL primary key column rejects on
        // insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(4, imgs);
        }
 
        String topImg = entity.getTopImg();
        if (topImg != null) {
            stmt.bindString(5, topImg);
        }
 
        String bindTime = entity.getBindTime();
        if (bindTime != null) {
            stmt.bindString(6, bindTime);
        }
 
        String bluetooth = entity.getBluetooth();
        if (bluetooth != null) {
            stmt.bindString(7, bluetooth);
        }
 
        String hardSn = entity.getHardSn();
        if (hardSn != null) {
            stmt.bindString(8, hardSn);
        }
 
        String hardVersion = entity.getHardVersion();
        if (hardVersion != null) {
            stmt.bindString(9, hardVersion);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(10, level);
        }
 
        String battery = entity.getBattery();
        if (battery != null) {
            stmt.bindString(11, battery);
        }
 
        String modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindString(12, modelId);
        }
 
        String motor = entity.getMotor();
        if (motor != null) {
            stmt.bindString(13, motor);
        }
 
        String qrcode = entity.getQrcode();
        if (qrcode != null) {
            stmt.bindString(14, qrcode);
        }
 
        String softVersion = entity.getSoftVersion();
        if (softVersion != null) {
            stmt.bindString(15, softVersion);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(16, status);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(17, userId);
        }
 
        String uuidType = entity.getUuidType();
        if (uuidType != null) {
            stmt.bindString(18, uuidType);
        }
 
        String variableSpeed = entity.getVariableSpeed();
        if (variableSpeed != null) {
            stmt.bindString(19, variableSpeed);
        }
 
        String voltage = entity.getVoltage();
        if (voltage != null) {
            stmt.bindString(20, voltage);
        }
 
        String width = entity.getWidth();
        if (width != null) {
            stmt.bindString(21, width);
        }
 
        String wheelSize = entity.getWheelSize();
        if (wheelSize != null) {
            stmt.bindString(22, wheelSize);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(23, brandName);
        }
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(24, modelName);
        }
 
        String minSpeed = entity.getMinSpeed();
        if (minSpeed != null) {
            stmt.bindString(25, minSpeed);
        }
 
        String maxSpeed = entity.getMaxSpeed();
        if (maxSpeed != null) {
            stmt.bindString(26, maxSpeed);
        }
 
        String batteryNum = entity.getBatteryNum();
        if (batteryNum != null) {
            stmt.bindString(27, batteryNum);
        }
        // Primitive int, always bound at parameter 28, just as in the other overload.
        stmt.bindLong(28, entity.getLockCarStatus());
 
        String lock = entity.getLock();
        if (lock != null) {
            stmt.bindString(29, lock);
        }
 
        String secret = entity.getSecret();
        if (secret != null) {
            stmt.bindString(30, secret);
        }
 
        // A non-null BleUUID is converted to text for parameter 31; a null one leaves it NULL.
        CarDeviceBean.BleUUID bleUUID = entity.getBleUUID();
        if (bleUUID != null) {
            stmt.bindString(31, bleUUIDConverter.convertToDatabaseValue(bleUUID));
        }
 
        // A non-null list becomes one text value at parameter 32; a null list leaves it NULL.
        List<CarDeviceBean.ModelInfo> modelInfoList = entity.getModelInfoList();
        if (modelInfoList != null) {
            stmt.bindString(32, modelInfoListConverter.convertToDatabaseValue(modelInfoList));
        }
        // true is stored as 1 and false as 0, matching the DatabaseStatement overload.
        stmt.bindLong(33, entity.getIsSelector() ? 1L: 0L);
    }

    /**
     * Reads only the primary key from a result row, from column offset+2. With offset 0 it reads
     * column 2; if this entity's columns start at column 5 of a joined row, it reads column 7. A
     * NULL cell yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }    

    /**
     * Builds a new entity from one row, where offset is the cursor column at which this entity's
     * columns begin. Arguments are passed to the constructor in column order 0 to 32. Each
     * nullable text column turns SQL NULL into a Java null.
     */
    @Override
    public CarDeviceBean readEntity(Cursor cursor, int offset) {
        // lockCarStatus and isSelector are read without an isNull check because their columns are
        // NOT NULL. The two converted fields call the converter only on non-NULL text, so a NULL
        // cell gives a null BleUUID or list.
        CarDeviceBean entity = new CarDeviceBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // carName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // customerId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgs
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // topImg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bindTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bluetooth
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hardSn
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // hardVersion
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // level
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // battery
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // modelId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // motor
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // qrcode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // softVersion
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // status
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // userId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // uuidType
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // variableSpeed
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // voltage
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // width
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // wheelSize
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // brandName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // modelName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // minSpeed
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // maxSpeed
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // batteryNum
            cursor.getInt(offset + 27), // lockCarStatus
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // lock
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // secret
            cursor.isNull(offset + 30) ? null : bleUUIDConverter.convertToEntityProperty(cursor.getString(offset + 30)), // bleUUID
            cursor.isNull(offset + 31) ? null : modelInfoListConverter.convertToEntityProperty(cursor.getString(offset + 31)), // modelInfoList
            cursor.getShort(offset + 32) != 0 // isSelector
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place from a row rather than creating one. Every field is
     * assigned, so values loaded earlier are all overwritten, including with null wherever the
     * cell is NULL. It uses the same offsets as the constructor-based readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, CarDeviceBean entity, int offset) {
        entity.setCarName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCustomerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The id is overwritten as well, so after this call the entity takes on the key of the row
        // it was read from.
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgs(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTopImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBindTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBluetooth(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHardSn(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHardVersion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLevel(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBattery(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setModelId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMotor(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setQrcode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSoftVersion(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStatus(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUserId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUuidType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVariableSpeed(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVoltage(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setWidth(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setWheelSize(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setBrandName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setModelName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMinSpeed(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMaxSpeed(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setBatteryNum(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // No null check is needed: the column is NOT NULL, so getInt always finds a stored value.
        entity.setLockCarStatus(cursor.getInt(offset + 27));
        entity.setLock(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSecret(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // The converter runs only on non-NULL text; a NULL cell sets the field to null directly.
        entity.setBleUUID(cursor.isNull(offset + 30) ? null : bleUUIDConverter.convertToEntityProperty(cursor.getString(offset + 30)));
        // Same rule for the list: NULL gives a null list, and any other text is handed to
        // modelInfoListConverter.
        entity.setModelInfoList(cursor.isNull(offset + 31) ? null : modelInfoListConverter.convertToEntityProperty(cursor.getString(offset + 31)));
        // A stored 1 becomes true and 0 becomes false; any non-zero value counts as true.
        entity.setIsSelector(cursor.getShort(offset + 32) != 0);
     }
    
    /**
     * The key is the string id, so the numeric rowId that SQLite returns from the insert is
     * ignored. The id the entity already holds is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(CarDeviceBean entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity yields a null key instead of throwing.
     */
    @Override
    public String getKey(CarDeviceBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so it expects a non-null argument. It returns
     * true only once an id has been set.
     */
    @Override
    public boolean hasKey(CarDeviceBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on stored CarDeviceBean rows, matching
        // them by their id.
        return true;
    }
    
}
