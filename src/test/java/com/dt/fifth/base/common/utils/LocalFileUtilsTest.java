/*
 * Checks the English country list from LocalFileUtils: the United States comes first, no id
 * appears twice, there are ten countries, and the entries after the first are ordered by initial.
 */
package com.dt.fifth.base.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dt.fifth.network.parameter.bean.CountryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The country list the city pickers show.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalFileUtilsTest {

    @Test
    public void englishListPutsTheUnitedStatesFirstAndKeepsEveryCountryOnce() {
        List<CountryBean> countries = new LocalFileUtils().getCountryBean();
        assertTrue(countries.get(0).isUs());
        Set<String> ids = new HashSet<>();
        for (CountryBean country : countries) {
            // Set.add returns false for an id already seen; the assertion message is the country's
            // English name.
            assertTrue(country.en, ids.add(country.id));
        }
        assertEquals(10, ids.size());
        // the rest stays in order of initials
        for (int i = 2; i < countries.size(); i++) {
            // The loop starts at 2, so the first entry, placed first whatever its initial, is
            // never compared with the second.
            assertTrue(countries.get(i - 1).getInitial().compareTo(countries.get(i).getInitial()) <= 0);
        }
    }
}
