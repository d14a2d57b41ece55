/*
 * In-memory table of regions loaded once from the regions.xml asset. The constructor parses every
 * region element into a Region and keeps it in a list for code lookups and in a name-to-code map
 * for name lookups. Code lookups round the code down to a multiple of 100 before a linear search,
 * and name lookups need an exact key. Nothing is reloaded later, and a parse error keeps whatever
 * regions were read before it.
 */
package com.pellevel.honeycomb.utils;

import android.text.TextUtils;

import app.logging.DataConverter;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.serializable.bean.Region;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class RegionRepository {

    /**
     * Maps each region name to its Integer code; some names are also present without their 市
     * suffix.
     */
    private HashMap nameToCode;

    private List regions;

    public RegionRepository() {
        nameToCode = new HashMap();
        // 256 is only the initial capacity; the list grows to however many regions the file holds.
        regions = new ArrayList(256);
        loadRegions();
    }

    public static String stripCitySuffix(String city) {
        // Null or empty gives null. The text is cut at the first 市 only when that character is not
        // first, so "X市" gives "X" and "市X" stays as it is.
        if (TextUtils.isEmpty(city)) {
            city = null;
        } else if (city.indexOf("市") > 0) {
            city = city.substring(0, city.indexOf("市"));
        }

        return city;
    }

    private void loadRegions() {
        Region region = null;
        InputStream is = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            is = openRegionsXml();
            parser.setInput(is, "utf-8");

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                final String tagName = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // A region start tag begins a new Region, and the child tags that follow
                        // fill it in, with unparseable numbers stored as -1.
                        if ("region".equals(tagName))
                            region = new Region();

                        if ("code".equals(tagName) && null != region) {
                            // nextText reads the element's text and moves the parser to its end
                            // tag, so the loop's next() continues after it.
                            region.setRegionCode(DataConverter.parseInt(parser
                                    .nextText(), -1));
                        }

                        if ("name".equals(tagName) && null != region) {
                            region.setName(parser.nextText());
                        }

                        if ("longitudeValue".equals(tagName) && null != region) {
                            region.setLongitudeValue(DataConverter
                                    .parseDouble(parser.nextText(), -1));
                        }

                        if ("latitudeValue".equals(tagName) && null != region) {
                            region.setLatitudeValue(DataConverter
                                    .parseDouble(parser.nextText(), -1));
                        }

                        break;
                    case XmlPullParser.END_TAG:
                        // Each closed region is registered under its full name and appended to the
                        // list; a later region with the same name overwrites the earlier code in
                        // the map.
                        if ("region".equals(tagName)) {
                            // cities are also looked up by their name without the "市" suffix
                            if (region.getRegionCode() % 10000 != 0
                                    && region.getRegionCode() % 100 == 0
                                    && region.getName().indexOf("市") > 0) {
                                // Example: code 123400 passes both tests (123400 % 10000 = 3400
                                // and 123400 % 100 = 0), so a name "X市" is also stored as "X".
                                // 120000 fails the first test and 123456 fails the second.
                                nameToCode.put(region.getName().substring(0,
                                        region.getName().indexOf("市")), region
                                        .getRegionCode());
                            }
                            nameToCode.put(region.getName(), region
                                    .getRegionCode());
                            regions.add(region);
                        }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                // The asset stream is closed whether or not parsing succeeded.
                FileUtils.close(is);
            }
        }
    }

    private Region findRegion(int regionCode) {
        // Linear scan that returns the first region with exactly this code, or null if there is
        // none.
        for (Iterator iter = regions.iterator(); iter.hasNext();) {
            final Region r = (Region) iter.next();
            if (r.getRegionCode() == regionCode)
                return r;
        }

        return null;
    }

    private InputStream openRegionsXml() {
        // Prints the trace and returns null if the asset cannot be opened.
        InputStream is = null;
        try {
            is = MyApplication.getInstance().getAssets().open("regions.xml");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;
    }

    public int getRegionCode(String cityName) {
        // Unknown names give -1.
        return nameToCode.containsKey(cityName) ? ((Integer) nameToCode
                .get(cityName)).intValue() : -1;
    }

    public String getRegionName(int regionCode) {
        // Integer division drops the last two digits, so 123456 becomes 123400 and any code maps
        // to the entry ending in 00.
        regionCode = regionCode / 100 * 100;
        return findRegion(regionCode).getName();
    }

    public List getProvinces() {
        List provinces = new ArrayList();
        List allRegions = this.regions;
        for (Iterator iter = allRegions.iterator(); iter.hasNext();) {
            final Region r = (Region) iter.next();

            if (r.isProvince())
                provinces.add(r);
        }
        return provinces;
    }

    public Region getRegion(int regionCode) {
        // Uses the same rounding as getRegionName but returns the Region, or null when no region
        // matches.
        regionCode = regionCode / 100 * 100;
        return findRegion(regionCode);
    }
}
