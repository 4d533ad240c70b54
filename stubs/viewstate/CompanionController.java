// Stand-in for the ad SDK's companion-ad view controller (not in the tree and not served here): an
// update of the view state is bracketed by beginUpdate/endUpdate and handed to its updater and, while
// attached, to its holder. Nothing is drawn.
package viewstate;

public class CompanionController {
    public interface Updater {
        void update(ViewState state);
    }

    public interface Holder {
        boolean isAttached();

        void update(ViewState state);
    }

    public Updater updater = state -> { };
    public Holder holder = new Holder() {
        @Override
        public boolean isAttached() {
            return false;
        }

        @Override
        public void update(ViewState state) {
        }
    };
    public int updateDepth;

    public void beginUpdate() {
        updateDepth++;
    }

    public void endUpdate() {
        updateDepth--;
    }
}
