/*
 * Binds a list of arbitrary objects to row views, with fromKeys and toViewIds paired by index.
 * Each row's child views are looked up once and cached as a View[] in the row's tag. For each
 * child, bindView takes a value from the optional ViewValueBinder or, failing that, reads it by
 * reflection through getNestedValue. The value then goes either to the optional ViewBinder or to
 * default handling chosen by view type. Image values are loaded through the shared ImageCache, and
 * the Binding*ImageCallback classes set the drawable when a load finishes.
 */
package com.pellevel.honeycomb.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.pellevel.honeycomb.utils.ImageCache;
import com.pellevel.honeycomb.widget.AutoZoomSmallImageView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * a simple adapter that binds values read from the items' getters to views
 */
public class BindingAdapter extends SimpleAdapter {

    private int layoutId;
    private List data;
    private String[] fromKeys;
    private int[] toViewIds;
    private ImageCache imageLoader = ImageCache.getInstance();
    private LayoutInflater inflater;
    private ViewValueBinder valueBinder;
    private Object item;
    private ViewBinder viewBinder;

    public BindingAdapter(Context context, List data, int layoutId, String[] fromKeys,
            int[] toViewIds) {
        // The superclass gets null data because getCount, getItem and getView are all overridden
        // to read this.data instead.
        super(context, null, layoutId, fromKeys, toViewIds);
        this.data = data;
        this.layoutId = layoutId;
        this.fromKeys = fromKeys;
        this.toViewIds = toViewIds;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent, layoutId);
    }

    private View getItemView(int position, View convertView, ViewGroup parent, int layoutId) {
        // The View[] tag is set only when a view is freshly inflated, so any recycled convertView
        // must come from this adapter. An id that isn't found leaves a null entry, which bindView
        // skips.
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
            final int count = toViewIds.length;
            final View[] children = new View[count];
            for (int i = 0; i < count; i++) {
                children[i] = convertView.findViewById(toViewIds[i]);
            }
            convertView.setTag(children);
        }
        bindView(position, convertView);
        return convertView;
    }

    private void bindView(int position, View view) {
        // A null item returns early, leaving a recycled view showing the previous row's values.
        item = data.get(position);
        if (item == null)
            return;
        final ViewValueBinder binder = valueBinder;
        final ViewBinder viewbinder = viewBinder;
        final View[] children = (View[]) view.getTag();
        final String[] fromKeys = this.fromKeys;
        final int count = toViewIds.length;
        for (int i = 0; i < count; i++) {
            final View v = children[i];
            if (v != null) {
                Object data;
                // A non-null result from the ViewValueBinder wins; null falls back to the
                // reflected getter value.
                if (binder != null) {
                    data = binder.bindValue(v, item);
                    if (data == null) {
                        data = getNestedValue(fromKeys[i], item);
                    }
                } else {
                    data = getNestedValue(fromKeys[i], item);
                }
                String text;
                // Derives the display text: a Pair gives its first element, cast to String; any
                // other non-null value gives its toString(); null gives "".
                if (!(data instanceof Pair)) {
                    if (data == null) {
                        text = "";
                    } else {
                        text = data.toString();
                    }
                } else {
                    text = data == null ? "" : (String) ((Pair) data).first;
                }
                if (text == null) {
                    text = "";
                }
                boolean bound = false;
                // When the ViewBinder returns true, it has handled the view itself and the default
                // binding below is skipped.
                if (viewbinder != null) {
                    bound = viewbinder.setViewValue(v, data, text);
                } else {
                    bound = false;
                }
                if (!bound) {
                    // Checkable is tested before TextView because a CheckBox is also a TextView
                    // and would otherwise get text instead of a checked state.
                    if (v instanceof Checkable) {
                        if (data instanceof Boolean) {
                            ((Checkable) v).setChecked((Boolean) data);
                        } else {
                            throw new IllegalStateException(v.getClass().getName() + " should be bound to a Boolean, not a " + data.getClass());
                        }
                    } else if (v instanceof TextView) {
                        setViewText((TextView) v, text);
                    } else if (v instanceof AutoZoomSmallImageView) {
                        if (data == null)
                            data = "";
                        if (data instanceof String) {
                            ((AutoZoomSmallImageView) v).setImageUrl((String) data);
                        }
                    } else if (v instanceof ImageView) {
                        if (data == null)
                            data = "";
                        // Integer is treated as a drawable resource id, String as a picture path
                        // to load, and Pair as a path plus an optional fallback resource. Anything
                        // else goes to SimpleAdapter's text-based setViewImage.
                        if (data instanceof Integer) {
                            setViewImage((ImageView) v, (Integer) data);
                        }else if(data instanceof String){
                            loadImage((String)data,(ImageView)v);
                        }else if(data instanceof Pair){
                            loadPairImage((Pair)data,(ImageView)v);
                        }else {
                            setViewImage((ImageView) v, text);
                        }
                    } else {
                        throw new IllegalStateException(v.getClass().getName() + " is not a " +
                                                                " view that can be bounds by this SimpleAdapter");
                    }
                }
            }
        }
    }

    /**
     * data.first is a picture path and data.second an optional Integer resource. A non-empty path
     * shows a cached drawable at once, or else the fallback (or nothing) until
     * BindingPairImageCallback sets the loaded image. An empty path shows the fallback, or hides
     * the view if there is none.
     */
    private void loadPairImage(Pair data, ImageView imageView) {
        if (!TextUtils.isEmpty((CharSequence) data.first)) {
            imageView.setVisibility(View.VISIBLE);
            // The proxy URL asks for width 150, against 600 in loadImage.
            String url = "http://img.photoproxy.example/show?src=http://www.shopserver.example:8099/files" + (String) data.first + "&w=150";
            Drawable drawable = imageLoader.loadDrawable(url, imageView, new BindingPairImageCallback(this));
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            } else {
                if(data.second != null){
                    imageView.setImageResource((Integer)data.second);
                }else {
                    imageView.setImageDrawable(null);
                }
            }
        } else {
            if(data.second != null){
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource((Integer)data.second);
            }else {
                imageView.setImageDrawable(null);
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same flow as loadPairImage, but there is no fallback resource. A cache miss leaves the view
     * blank until BindingImageCallback fires, and an empty path hides the view.
     */
    private void loadImage(String data, ImageView imageView) {
        if(!TextUtils.isEmpty(data)){
            imageView.setVisibility(View.VISIBLE);
            String url = "http://img.photoproxy.example/show?src=http://www.shopserver.example:8099/files" + data
                    + "&w=600";
            Drawable drawable = imageLoader.loadDrawable(url, imageView,
                                                         new BindingImageCallback(this));
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            } else {
                imageView.setImageDrawable(null);
            }
        }else {
            imageView.setImageDrawable(null);
            imageView.setVisibility(View.GONE);
        }
    }

    // resolves a '>'-separated chain of getter names, e.g. "Shop>Name" -> getShop().getName()
    public Object getNestedValue(String keys, Object item) {
        List<String> values = new ArrayList<String>();
        // Trace for "Shop>Name": the loop adds "getShop" and leaves keys as "Name", which then
        // adds "getName". A trailing ">", as in "Shop>", yields only "getShop".
        if (keys.indexOf(">") != -1) {
            String sep = ">";
            while (keys.indexOf(sep) != -1) {
                values.add("get" + keys.substring(0, keys.indexOf(sep)));
                keys = keys.substring(keys.indexOf(sep) + 1);
            }
            if (!TextUtils.isEmpty(keys)) {
                values.add("get" + keys);
            }
        } else {
            if (!TextUtils.isEmpty(keys)) {
                values.add("get" + keys);
            }
        }
        Object result = null;
        try {
            final int count = values.size();
            // If keys was empty, no getters are queued and the item itself is returned.
            result = item;
            for (int i = 0; i < count; i++) {
                // getMethod finds only public, no-argument methods, so a non-public getter ends up
                // in the catch below.
                Method m = result.getClass().getMethod(values.get(i));
                m.setAccessible(true);
                result = m.invoke(result);
                // A null partway through the chain stops the walk and returns null instead of
                // failing on the next getter.
                if (result == null) {
                    break;
                }
            }
        } catch (Exception e) {
            // Any lookup or invocation failure is printed and becomes a null value, which bindView
            // shows as "".
            System.err.println(e);
            result = null;
        }

        return result;
    }

    public void setValueBinder(ViewValueBinder valueListener) {
        this.valueBinder = valueListener;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is ignored instead of being passed to the superclass.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public void setViewBinder(ViewBinder viewBinder) {
        // Stored in this class's own field, because bindView here, not SimpleAdapter's, is what
        // consults the ViewBinder.
        this.viewBinder = viewBinder;
    }

}
