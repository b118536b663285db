package pt.brisk.tiqetdesk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import pt.brisk.tiqetdesk.R;

/**
 * A view that draws a filled circle.
 * Its radius and color depend on the view being selected or not.
 */
public class CircleView extends View {


  public CircleView(Context context) {
    super(context);
  }

  public CircleView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onDraw(Canvas canvas) {
    // The center comes from the selected-size dimension, not from getWidth(), so the circle stays
    // at one fixed point whether selected or not and must fit within that resource size.
    super.onDraw(canvas);
    // Gets the CircleView center
    float center = getResources().getDimension(R.dimen.age_size_select) / 2;
    // Draws a circle in the center
    canvas.drawCircle(center, center, getRadius(), getFill());
  }

  /**
   * A new Paint is built on every draw, so a change of selection shows on the next redraw without
   * any cached state.
   */
  private Paint getFill() {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(isSelected() ?
      ContextCompat.getColor(getContext(), R.color.colorPrimary) :
      ContextCompat.getColor(getContext(), R.color.gray_mostly));
    return paint;
  }

  /**
   * Returns the desired radius for the circle inside a CircleView.
   * It will depend on the view being selected or not.
   *
   * @return desired circle radius.
   */
  public float getRadius() {
    // Reading the dimension on each call means the radius always follows the current selected
    // state.
    return isSelected() ?
      getResources().getDimension(R.dimen.age_size_select_corner) :
      getResources().getDimension(R.dimen.age_size_flat_corner);
  }

  /**
   * Return the desired circle width
   */
  public float getCircleWidth() {
    return isSelected() ?
      getResources().getDimension(R.dimen.age_size_select) :
      getResources().getDimension(R.dimen.age_size_flat);
  }
}
