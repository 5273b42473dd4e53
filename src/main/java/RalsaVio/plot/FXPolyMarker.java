/*
 * A focusable osmdroid marker overlay that treats item 0 of its list as the one marker. moveTo,
 * setTitle, setSnippet and setPoint replace that item, and the size and rotation methods swap its
 * drawable. Those methods share the heading mDegree and the cached source image mDrawable, which
 * is taken from item 0 on first use. Each method that reads item 0 needs a non-empty list. draw
 * wraps the text label and prints it under the focused item.
 */
package RalsaVio.plot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.ItemizedOverlayWithFocus;
import org.osmdroid.views.overlay.OverlayItem;

public class FXPolyMarker<Item extends OverlayItem> extends ItemizedOverlayWithFocus<Item> {
	private static final String TAG = "FXPolyMarker";

	private float mDegree = 0;
	private float mMoveDegree = 0;
	/**
	 * Reused across draws and overwritten each time by toPixels before the label offsets are
	 * added.
	 */
	private Point mFocusedScreenCoords = new Point();

	private String id;
	private String mLabel;
	private int LABEL_LINE_HEIGHT = 30;
	private int LABEL_BOX_PADDING = 3;
	private Paint mLabelPaint = new Paint();

	/**
	 * Density-independent size, turned into pixels by initLabelPaint, which also replaces the line
	 * height and maximum width.
	 */
	private int LABEL_FONT_SIZE_DP = 14;
	private int LABEL_MAXWIDTH = 600;

	private int mOffsetX = 0;
	private int mOffsetY = 0;

	private int mWidth = 0;
	private int mHeight = 0;

	private Bitmap bitmap;
	private Drawable mDrawable;
    private Context mContext;
    private int labelFontSizePixels;

	public FXPolyMarker(List<Item> aList, OnItemGestureListener<Item> aOnItemTapListener, Context context) {
		super(aList, aOnItemTapListener, context);
		// mContext must be set before initLabelPaint, which reads the display metrics through it;
		// every constructor keeps this order.
		this.mContext = context;
		initLabelPaint();
	}


	public FXPolyMarker(List<Item> pList, Drawable pDefaultMarker, Drawable pFocusedMarker,
						 int pMarkerHotspot, OnItemGestureListener<Item> aOnItemTapListener, Context context) {
		super(pList, pDefaultMarker, pFocusedMarker, pMarkerHotspot, aOnItemTapListener, context);
		this.mContext = context;
		initLabelPaint();
	}

	public FXPolyMarker(Context context, List<Item> aList, OnItemGestureListener<Item> aOnItemTapListener) {
		super(context, aList, aOnItemTapListener);
		this.mContext = context;
		initLabelPaint();
	}

	/**
	 * Returns the live item list, so edits through it change the overlay directly.
	 */
	public List<Item> getItemLists(){
		return mItemList;
	}

	public String getId() { return id; }

	public void setId(String id) { this.id = id; }

	public String getLabel() {
		return mLabel;
	}

	public void setLabel(String label) {
		this.mLabel = label;
	}

	@Override
	public void draw(Canvas canvas, MapView mapview, boolean shadow) {
		super.draw(canvas, mapview, shadow);
		
		// The base markers are drawn first, so an empty or null label, or no focused item to put it
		// under, skips only the text.
		if (mLabel == null || mLabel.equals("") || getFocusedItem() == null) {
			return;
		}

		Projection pj = mapview.getProjection();
		pj.toPixels(getFocusedItem().getPoint(), mFocusedScreenCoords);
		mFocusedScreenCoords.y += mOffsetY;
		mFocusedScreenCoords.x += mOffsetX;


		// getTextWidths fills one width per char, which the wrap loop adds up against
		// LABEL_MAXWIDTH.
		float widthArray[] = new float[mLabel.length()];
		mLabelPaint.getTextWidths(mLabel, widthArray);
		StringBuilder sb = new StringBuilder();
		int maxWidth = 0;
        int currentWidth = 0;
		int prevChar = 0;
		int j = 0;
		int k = 0;
		// Wrap the label into lines no wider than LABEL_MAXWIDTH, breaking at the last non-letter if possible
		for (; j < widthArray.length; j++) {
			if (!Character.isLetter(mLabel.charAt(j))) {
				prevChar = j;
			}
			float charWidth = widthArray[j];
			if (currentWidth + charWidth > LABEL_MAXWIDTH) {
                if (prevChar <= k) {
					j--;
				} else {
					j = prevChar;
				}
				sb.append(mLabel.subSequence(k, j));
				sb.append('\n');
				maxWidth = Math.max(maxWidth, currentWidth);
				currentWidth = 0;
				k = j;
			}
			currentWidth += charWidth;
		}
		// Text left after the last break is measured as a whole to update the widest line.
		if (j != k) {
			String last = mLabel.substring(k, j);
			maxWidth = Math.max(maxWidth, (int) mLabelPaint.measureText(last));
			sb.append(last);
		}
		String[] lines = sb.toString().split("\n");

		maxWidth = Math.min(maxWidth, LABEL_MAXWIDTH);

		// drawText takes x as the left edge and y as the baseline, so the block is centred on the
		// point, and the first baseline sits one line height plus padding below it.
		int initX = mFocusedScreenCoords.x - maxWidth / 2 + LABEL_BOX_PADDING;
		int initY = mFocusedScreenCoords.y + LABEL_LINE_HEIGHT
				+ LABEL_BOX_PADDING;

		// Lines go from first to last, each one line height lower.
		for (int i = 0; i < lines.length; i++) {
			// trim drops the space a break leaves at the start of a line.
			canvas.drawText(lines[i].trim(), initX, initY, mLabelPaint);
			initY += LABEL_LINE_HEIGHT;
		}


	}

	public void moveTo(double lat, double lon) {
		moveTo(new GeoPoint(lat, lon));
	}

	public void moveTo(GeoPoint point) {
		// The heading is the bearing from the old position to the new one, applied as an absolute
		// angle so the marker points along the move.
		OverlayItem orig = getItemLists().get(0);
		
		OverlayItem item = new OverlayItem(orig.getTitle(), orig.getSnippet(), point);

		GeoPoint lastPoint = new GeoPoint(orig.getPoint().getLatitude(), orig.getPoint().getLongitude());
		
		float deg = (float)lastPoint.bearingTo(point);

		item.setMarker(rotaingImageView(deg, true));

		// The list is edited directly, so populate is needed for the base overlay to pick up the
		// new item.
		getItemLists().clear();
		getItemLists().add((Item) item);
		
		populate();
	}

	public void rotaingMarker(int deg) {
		// Relative turn kept within ±360 by %, e.g. heading 350 plus 20 gives 10.
		getItemLists().get(0).setMarker(rotaingImageView(deg, false));
	}

	public int getRotaingDegree() {
		return (int) mDegree;
	}
	
	private Drawable rotaingImageView(float angle, boolean force) {
		if (mDrawable == null) {
			mDrawable = getItemLists().get(0).getDrawable();
		}
		
		if (force) {
			mDegree = angle;
		} else {
			// Java's % keeps the sign of the left side, so negative turns give headings down to
			// -359.
			mDegree = (mDegree + angle) % 360;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(mDegree, 0.5f, 0.5f);
		return parseDrawable(matrix);
	}

	public void setMarkerSize(int w, int h) {
		if (mDrawable == null) {
			mDrawable = getItemLists().get(0).getDrawable();
		}
		
		Matrix matrix = new Matrix();
		matrix.postRotate(mDegree, 0.5f, 0.5f);

		Bitmap b = Bitmap.createBitmap(w, h,
				mDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		
		Canvas canvas = new Canvas(b);
		// The source image is stretched to exactly w by h, which can change its aspect ratio.
		mDrawable.setBounds(0, 0, w, h);
		mDrawable.draw(canvas);
		Bitmap newbb = Bitmap.createBitmap(b, 0, 0,
				b.getWidth(), b.getHeight(), matrix, true);
		
		// The resized, unrotated image becomes the cached source, so later rotations start from
		// this size and turn it only once.
		mDrawable = new BitmapDrawable(mContext.getResources(), b);
		getItemLists().get(0).setMarker(new BitmapDrawable(mContext.getResources(), newbb));
		
	}

	public void setMarkerSize(int size) {
		if (mDrawable == null) {
			mDrawable = getItemLists().get(0).getDrawable();
		}
		
		// Uniform scale from width, e.g. size 48 on a 96 px wide icon gives 0.5, keeping the
		// aspect ratio, then the current heading.
		float ratio = (float)size / mDrawable.getIntrinsicWidth();
		Matrix matrix = new Matrix();
		// mDrawable stays unscaled here, so a later rotaingMarker or moveTo redraws at the source
		// size.
		matrix.postScale(ratio, ratio);
		matrix.postRotate(mDegree, 0.5f, 0.5f);

		BitmapDrawable newB = parseDrawable(matrix);
		getItemLists().get(0).setMarker(newB);
	}
	
	private BitmapDrawable parseDrawable(Matrix matrix) {
		// A drawable without an intrinsic size reports -1, which Bitmap.createBitmap rejects.
		mWidth = mDrawable.getIntrinsicWidth();
		mHeight = mDrawable.getIntrinsicHeight();

		// Images that aren't opaque need an alpha channel, so only opaque ones use the smaller
		// RGB_565 format.
		Bitmap.Config config = mDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
		bitmap = Bitmap.createBitmap(mWidth, mHeight, config);
		Canvas canvas = new Canvas(bitmap);
		mDrawable.setBounds(0, 0, mWidth, mHeight);
		mDrawable.draw(canvas);

		Bitmap newbb = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		// The bitmap made with the matrix is a new bitmap, so the intermediate one can be
		// recycled.
		bitmap.recycle();
		bitmap = null;
		
		return new BitmapDrawable(mContext.getResources(), newbb);		
	}

	public void setTitle(String title) {
		OverlayItem orig = getItemLists().get(0);
		// The current drawable, rotated or resized, is carried over, so changing the text keeps
		// the marker's look.
		resetMarker(title, orig.getSnippet(), orig.getPoint(), orig.getDrawable());
	}

	public String getTitle() {
		return getItemLists().get(0).getTitle();
	}
	
	public void setSnippet(String snippet) {
		OverlayItem orig = getItemLists().get(0);
		resetMarker(orig.getTitle(), snippet, orig.getPoint(), orig.getDrawable());
	}
	
	public String getSnippet() {
		return getItemLists().get(0).getSnippet();
	}
	
	public void setPoint(IGeoPoint point) {
		OverlayItem orig = getItemLists().get(0);
		// Unlike moveTo, the marker is not turned toward the new point.
		resetMarker(orig.getTitle(), orig.getSnippet(), point, orig.getDrawable());
	}
	
	public IGeoPoint getPoint() {
		return getItemLists().get(0).getPoint();
	}

	private void resetMarker(String title, String snippet, IGeoPoint point, Drawable drawable) {
		OverlayItem item = new OverlayItem(title, snippet, point);
		item.setMarker(drawable);

		// Going through the base's remove and add methods keeps it in step with the list, so no
		// separate populate call is made here.
		removeAllItems();
		addItem((Item) item);
	}

	public void setTitleColor(int color) {
		setMarkerTitleForegroundColor(color);
	}

	public void setDescriptionColor(int color) {
		setMarkerDescriptionForegroundColor(color);
	}

	public void setBackgroundColor(int color) {
		setMarkerBackgroundColor(color);
	}

	public void setOnItemGestureListener(OnItemGestureListener<Item> aOnItemGestureListener) {
		this.mOnItemGestureListener = aOnItemGestureListener;
	}

	public void setLabelFontColor(int color) {
		mLabelPaint.setColor(color);
	}

	public void setLabelFontSize(int size) {
		LABEL_FONT_SIZE_DP = size;
		// initLabelPaint also resets line height and max width, so setLabelLineHeight and
		// setLabelMaxWidth must be called after this one.
		initLabelPaint();
	}

	public void setLabelLineHeight(int height) {
		LABEL_LINE_HEIGHT = height;
	}

	public void setLabelMaxWidth(int w) {
		LABEL_MAXWIDTH = w;
	}

	public void setLabelOffsetY(int y) {
		mOffsetY = y;
	}

	public void setLabelOffsetX(int x) {
		mOffsetX = x;
	}

    private void initLabelPaint() {
        // For example, 14 dp at density 2 is 28 px, which gives a 33 px line height.
        labelFontSizePixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                LABEL_FONT_SIZE_DP, mContext.getResources().getDisplayMetrics());
        LABEL_LINE_HEIGHT = labelFontSizePixels + 5;

        DisplayMetrics metrics  = mContext.getResources().getDisplayMetrics();
        int sreenw = metrics.widthPixels;
        // For example, a 1080 px wide screen allows labels up to 864 px wide.
        LABEL_MAXWIDTH = (int) (sreenw * 0.8);

        mLabelPaint.setTextSize(labelFontSizePixels);
        mLabelPaint.setFakeBoldText(true);
        mLabelPaint.setAntiAlias(true);
    }

}
