/*
 * Maps this module's layout resource ids to their generated binding classes, checking each root
 * view's tag before building one, and answers the reverse queries of tag to layout id and property
 * id to name. getDataBinder turns a layout id into a local number from 1 to 8 through
 * INTERNAL_LAYOUT_ID_LOOKUP, and that number picks the binding class; an id the table does not
 * hold gives 0 and a null result. The two inner lookup classes serve getLayoutId and
 * convertBrIdToString, and collectDependencies lists the mappers of other modules this one depends
 * on. All tables are filled in static initializers and only read afterwards.
 */
package com.jalreren;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalreren.databinding.ActivityBaseToolbarBindingImpl;
import com.jalreren.databinding.ActivityHomeToolbarBindingImpl;
import com.jalreren.databinding.ActivityImageviewerBindingImpl;
import com.jalreren.databinding.FragmentChatDetailBindingImpl;
import com.jalreren.databinding.FragmentLoginBindingImpl;
import com.jalreren.databinding.FragmentPhoneBindingImpl;
import com.jalreren.databinding.FragmentVerifyPhoneBindingImpl;
import com.jalreren.databinding.RowAttachmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers stored in INTERNAL_LAYOUT_ID_LOOKUP and matched by the switch cases; they
     * start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the layout is
     * not one of these eight.
     */
    private static final int LAYOUT_ACTIVITYBASETOOLBAR = 1;
    private static final int LAYOUT_ACTIVITYHOMETOOLBAR = 2;
    private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 3;
    private static final int LAYOUT_FRAGMENTCHATDETAIL = 4;
    private static final int LAYOUT_FRAGMENTLOGIN = 5;
    private static final int LAYOUT_FRAGMENTPHONE = 6;
    private static final int LAYOUT_FRAGMENTVERIFYPHONE = 7;
    private static final int LAYOUT_ROWATTACHMENT = 8;
    /**
     * Keyed by layout resource id, valued by local number, sized for the eight entries below; the
     * put calls use literal numbers that must stay equal to the LAYOUT_ constants and the switch
     * cases.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_toolbar, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_toolbar, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_imageviewer, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_detail, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_phone, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_attachment, 8);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View rootView, int layoutId) {
        Object tagObj = null;
        // Gives 0 when layoutId does not belong to this module.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The tag is read only for a known layout, through the assignment inside the condition, so
        // tagObj stays null for unknown ids, which then reach the default branch. Example: the id
        // of fragment_login gives 5, and a root view without a tag throws here before the switch
        // runs.
        if (localizedLayoutId > 0 && (tagObj = rootView.getTag()) == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the one tag string of its layout; a tag of another layout or
        // another variant fails with IllegalArgumentException that quotes the received tag.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/activity_base_toolbar_0".equals(tagObj)) {
                    return new ActivityBaseToolbarBindingImpl(dataBindingComponent, rootView);
                }
                throw new IllegalArgumentException("The tag for activity_base_toolbar is invalid. Received: " + tagObj);
            case 2:
                if ("layout/activity_home_toolbar_0".equals(tagObj)) {
                    return new ActivityHomeToolbarBindingImpl(dataBindingComponent, rootView);
                }
                throw new IllegalArgumentException("The tag for activity_home_toolbar is invalid. Received: " + tagObj);
            case 3:
                if ("layout/activity_imageviewer_0".equals(tagObj)) {
                    return new ActivityImageviewerBindingImpl(dataBindingComponent, rootView);
                }
                throw new IllegalArgumentException("The tag for activity_imageviewer is invalid. Received: " + tagObj);
            case 4:
                if ("layout/fragment_chat_detail_0".equals(tagObj)) {
                    return new FragmentChatDetailBindingImpl(dataBindingComponent, rootView);
                }
                throw new IllegalArgumentException("The tag for fragment_chat_detail is invalid. Received: " + tagObj);
            case 5:
                if ("layout/fragment_login_0".equals(tagObj)) {
                    return new FragmentLoginBindingImpl(dataBindingComponent, rootView);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tagObj);
            case 6:
                if ("layout/fragment_phone_0".equals(tagObj)) {
                    return new FragmentPhoneBindingImpl(dataBindingComponent, rootView);
                }
                throw new IllegalArgumentException("The tag for fragment_phone is invalid. Received: " + tagObj);
            case 7:
                if ("layout/fragment_verify_phone_0".equals(tagObj)) {
                    return new FragmentVerifyPhoneBindingImpl(dataBindingComponent, rootView);
                }
                throw new IllegalArgumentException("The tag for fragment_verify_phone is invalid. Received: " + tagObj);
            case 8:
                if ("layout/row_attachment_0".equals(tagObj)) {
                    return new RowAttachmentBindingImpl(dataBindingComponent, rootView);
                }
                throw new IllegalArgumentException("The tag for row_attachment is invalid. Received: " + tagObj);
            // Unknown layouts yield null rather than an exception.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // No binding is built for several views: the result is null when the array is null or
        // empty, the layout is not in this module, or the first view has a tag; it throws only for
        // a known layout whose first view has no tag. Example: an empty array returns null at
        // once.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag or one missing from the map gives 0; the assignment inside the condition
        // saves a second map lookup. Example: "layout/fragment_login_0" returns the id of
        // R.layout.fragment_login.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a key it does not hold, so an id outside 0 to 6 yields
        // null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added below; each call creates fresh instances.
        ArrayList<DataBinderMapper> result = new ArrayList<>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.jalreren.core.DataBinderMapperImpl());
        result.add(new com.jalreren.module_chat.DataBinderMapperImpl());
        result.add(new com.jalreren.module_solmetia.DataBinderMapperImpl());
        result.add(new com.jalreren.twilio_conversation.DataBinderMapperImpl());
        result.add(new com.jalreren.twilio_voip.DataBinderMapperImpl());
        return result;
    }

    /**
     * Mirrors the BR constants: the key is the property id and the value its name, with 0 for
     * _all.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(7);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "conversation");
            sKeys.put(3, "data");
            sKeys.put(4, "listener");
            sKeys.put(5, "message");
            sKeys.put(6, "scrollListener");
        }
    }

    /**
     * Inverse of the tag check in getDataBinder: each tag maps to the layout resource id whose
     * root view carries it, so these keys must match the strings compared in the switch.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(8);

        static {
            sKeys.put("layout/activity_base_toolbar_0", Integer.valueOf(R.layout.activity_base_toolbar));
            sKeys.put("layout/activity_home_toolbar_0", Integer.valueOf(R.layout.activity_home_toolbar));
            sKeys.put("layout/activity_imageviewer_0", Integer.valueOf(R.layout.activity_imageviewer));
            sKeys.put("layout/fragment_chat_detail_0", Integer.valueOf(R.layout.fragment_chat_detail));
            sKeys.put("layout/fragment_login_0", Integer.valueOf(R.layout.fragment_login));
            sKeys.put("layout/fragment_phone_0", Integer.valueOf(R.layout.fragment_phone));
            sKeys.put("layout/fragment_verify_phone_0", Integer.valueOf(R.layout.fragment_verify_phone));
            sKeys.put("layout/row_attachment_0", Integer.valueOf(R.layout.row_attachment));
        }
    }
}
