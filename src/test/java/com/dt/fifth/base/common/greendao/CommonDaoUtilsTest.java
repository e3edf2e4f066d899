/*
 * Stores a NoTrackBean that has one history entry through the store's CommonDaoUtils. The test
 * reads it back by id, flips and updates its upload flag, then deletes it, checking the database
 * after each step.
 */
package com.dt.fifth.base.common.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dt.fifth.base.common.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/**
 * Rides recorded without a track, through the app's DAO store on its greenDAO database.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDaoUtilsTest {

    @Before
    public void setUp() {
        // The DAO store is reached only after Utils has the application context.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Closes the database so that the next test opens its own connection.
        DaoManager.getInstance().closeConnection();
    }

    @Test
    public void noTrackRecordsRoundTrip() {
        CommonDaoUtils<NoTrackBean, Long> utils = DaoUtilsStore.getInstance().getNoTrackBeanUtils();
        NoTrackBean.HistoryData history = new NoTrackBean.HistoryData();
        history.mileage = 1200;
        history.duration = 300;
        // A null id lets the database assign one, so the id is read back from queryAll.
        NoTrackBean bean = new NoTrackBean(null, 1700000000000L, "bike-1", "user-1", true,
                Collections.singletonList(history));
        assertTrue(utils.insert(bean));

        List<NoTrackBean> all = utils.queryAll();
        assertEquals(1, all.size());
        // queryAll is expected to hold exactly this record, so the database starts out empty for
        // the test.
        NoTrackBean stored = utils.queryById(all.get(0).getId());
        assertEquals("bike-1", stored.bikeId);
        assertTrue(stored.isUploadSuccess);
        // The history list comes back with the record, so it is stored together with the row.
        assertEquals(1200, stored.historyDataList.get(0).mileage);

        stored.isUploadSuccess = false;
        utils.update(stored);
        assertEquals(false, utils.queryById(stored.getId()).isUploadSuccess);

        utils.delete(stored);
        assertNull(utils.queryById(stored.getId()));
        // Deleting the only record leaves the table empty again.
        assertTrue(utils.queryAll().isEmpty());
    }
}
