/*
 * Writes the bound NotificationDto's title and body into the row's two text views. The constructor
 * maps the layout's four views, caches the root card, and calls invalidateAll so the first pass
 * runs even before any data is set. setDto or setVariable sets bit 0x1 and requests a rebind.
 * executeBindings copies and clears the flags under the instance lock, reads the title and body,
 * and hands them to TextViewBindingAdapter.setText. The image view is only looked up by id, and no
 * binding touches it.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

public class RowNotificationItemsBindingImpl extends RowNotificationItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image view needs the id table; it lands in slot 3, which the constructor passes
        // up as notiImageIv.
        sViewsWithIds.put(R.id.noti_image_iv, 3);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public RowNotificationItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 holds the root card, 1 the title text, 2 the body text and 3 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowNotificationItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.notiBodyTv.setTag(null);
        // Only the root and the two text views with expressions have their tags cleared; the image
        // view keeps its tag.
        this.notiTitleTv.setTag(null);
        setRootTag(root);
        // Comes last so that the first pass sees every field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and passes the 0x3 mask, so both texts are set on the
                // first pass even with a null dto.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids are ignored and answered with false.
        if (5 == variableId) {
            setDto((com.jalreren.doctor.ds.dto.notification.NotificationDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDto(@Nullable com.jalreren.doctor.ds.dto.notification.NotificationDto Dto) {
        this.mDto = Dto;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to clear the flags, so a dto set
            // during a pass is picked up by the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dtoTitle = null;
        java.lang.String dtoBody = null;
        com.jalreren.doctor.ds.dto.notification.NotificationDto dto = mDto;
        java.lang.String notiBodyTvNativeStringBody = null;
        java.lang.String notiTitleTvNativeStringTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (dto != null) {
                    // read dto.title
                    dtoTitle = dto.getTitle();
                    // read dto.body
                    dtoBody = dto.getBody();
                }
                // Calling toString on a String returns the same text; the null checks keep a
                // missing title or body as null instead of throwing.
                if(dtoTitle != null) {
                    // read dto.title.toString()
                    notiTitleTvNativeStringTitle = dtoTitle.toString();
                }
                if(dtoBody != null) {
                    // read dto.body.toString()
                    notiBodyTvNativeStringBody = dtoBody.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a dto with a title and a null body puts the title in notiTitleTv and leaves
            // notiBodyTv empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notiBodyTv, notiBodyTvNativeStringBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notiTitleTv, notiTitleTvNativeStringTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dto
        flag 1 (0x2L): null
    flag mapping end*/
}
