/*
 * Hands out CommonDaoUtils wrappers, one per entity, each built from the entity class and its DAO
 * taken from DaoManager's shared session. Each getter fetches the session again and creates a new
 * wrapper, so a wrapper obtained after closeConnection is built on the reopened session's DAO. The
 * second type argument is the entity's key type: Long for the track, ride and model-config
 * entities, and String for CarDeviceBean.
 */
package com.dt.fifth.base.common.greendao;

import com.dt.fifth.greendao.gen.CarDeviceBeanDao;
import com.dt.fifth.greendao.gen.LocalModelConfBeanDao;
import com.dt.fifth.greendao.gen.NoTrackBeanDao;
import com.dt.fifth.greendao.gen.RideAidedBeanDao;
import com.dt.fifth.greendao.gen.RideExerciseBeanDao;
import com.dt.fifth.modules.car.set.LocalModelConfBean;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;

public class DaoUtilsStore {
    /**
     * Eager singleton; it holds no state of its own.
     */
    private static volatile DaoUtilsStore instance = new DaoUtilsStore();

    public static DaoUtilsStore getInstance() {
        return instance;
    }

    private DaoUtilsStore() {
    }

    public CommonDaoUtils<NoTrackBean, Long> getNoTrackBeanUtils() {
        NoTrackBeanDao noTrackBeanDao = DaoManager.getInstance().getDaoSession().getNoTrackBeanDao();
        return new CommonDaoUtils<>(NoTrackBean.class, noTrackBeanDao);
    }
    public CommonDaoUtils<RideAidedBean, Long> getRideAidedBeanUtils() {
        RideAidedBeanDao rideAidedBeanDao = DaoManager.getInstance().getDaoSession().getRideAidedBeanDao();
        return new CommonDaoUtils<>(RideAidedBean.class, rideAidedBeanDao);
    }
    public CommonDaoUtils<RideExerciseBean, Long> getRideExerciseBeanUtils() {
        RideExerciseBeanDao rideExerciseBeanDao = DaoManager.getInstance().getDaoSession().getRideExerciseBeanDao();
        return new CommonDaoUtils<>(RideExerciseBean.class, rideExerciseBeanDao);
    }
    /**
     * CarDeviceBean is keyed by a String rather than a Long id.
     */
    public CommonDaoUtils<CarDeviceBean, String> getCarDeviceBeanUtils() {
        CarDeviceBeanDao carDeviceBeanDao = DaoManager.getInstance().getDaoSession().getCarDeviceBeanDao();
        return new CommonDaoUtils<>(CarDeviceBean.class, carDeviceBeanDao);
    }

    public CommonDaoUtils<LocalModelConfBean, Long> getLocalModelConfBeanUtils() {
        LocalModelConfBeanDao localModelConfBeanDao = DaoManager.getInstance().getDaoSession().getLocalModelConfBeanDao();
        return new CommonDaoUtils<>(LocalModelConfBean.class, localModelConfBeanDao);
    }
}
