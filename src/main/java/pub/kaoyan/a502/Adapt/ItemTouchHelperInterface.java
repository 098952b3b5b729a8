package pub.kaoyan.a502.Adapt;

/**
 * What an ItemTouchHelper callback hands to an adapter: a swiped row and a dragged row.
 */
public interface ItemTouchHelperInterface {
    void onItemDismiss(int position, int direction);

    void onItemMove(int fromPosition, int toPosition);
}
