package com.pribevex.stockscanner.view.customize;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pribevex.stockscanner.databinding.SortArrorwBinding;

/**
 * A result table column title with up and down arrows (sort_arrorw layout). Each tap sorts the
 * column: first descending, then it flips between ascending and descending. reset clears it when
 * another column is chosen.
 * <p>
 * The title is the view's android:text. The sort field is its android:tag, or else its id name
 * without the "sort_" prefix (sort_price sorts by "price").
 */
public class MySortArrowView extends FrameLayout {

    private static final int SORT_NONE = 0;
    private static final int SORT_DESC = 1;
    private static final int SORT_ASC = 2;

    private static final float ALPHA_ON = 1f;
    private static final float ALPHA_OFF = 0.3f;

    private final SortArrorwBinding binding;
    private int sortState = SORT_NONE;

    public MySortArrowView(Context context) {
        this(context, null);
    }

    public MySortArrowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySortArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = SortArrorwBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence title = a.getText(0);
            a.recycle();
            if (title != null) {
                binding.txtFieldTitle.setText(title);
            }
        }
        setClickable(true);
        showState();
    }

    /**
     * The state moves on before the click listener runs, so the listener reads the new order.
     */
    @Override
    public boolean performClick() {
        sortState = sortState == SORT_DESC ? SORT_ASC : SORT_DESC;
        showState();
        return super.performClick();
    }

    /**
     * The "o" value for the server: the field for ascending, "-" and the field for descending,
     * an empty string while the column is not sorted.
     */
    public String getSortStatus() {
        switch (sortState) {
            case SORT_DESC:
                return "-" + getSortField();
            case SORT_ASC:
                return getSortField();
            default:
                return "";
        }
    }

    public void reset() {
        sortState = SORT_NONE;
        showState();
    }

    private String getSortField() {
        Object tag = getTag();
        if (tag instanceof String && !((String) tag).isEmpty()) {
            return (String) tag;
        }
        if (getId() != NO_ID) {
            try {
                String name = getResources().getResourceEntryName(getId());
                return name.startsWith("sort_") ? name.substring("sort_".length()) : name;
            } catch (Resources.NotFoundException ignored) {
                // Falls through to the title.
            }
        }
        return binding.txtFieldTitle.getText().toString().replace(" ", "").toLowerCase();
    }

    private void showState() {
        binding.arrowUp.setAlpha(sortState == SORT_ASC ? ALPHA_ON : ALPHA_OFF);
        binding.arrowDown.setAlpha(sortState == SORT_DESC ? ALPHA_ON : ALPHA_OFF);
    }
}
