/*
 * Sits between a theme list's AdapterView and a ThemeFragment: the view calls onItemClick with the
 * tapped position, and the listener writes the fragment's theme flags and then calls back into
 * that same fragment's showThemeDialog. Those field writes and that one call are the only ways it
 * touches the fragment. Nothing flows back, because onItemClick returns void and reads none of the
 * flags. One instance can serve any number of taps, and a handled tap rewrites all 21 flags, so
 * earlier taps leave no trace beyond which flag is true.
 */
package app.keyboard.preview;

import android.view.View;
import android.widget.AdapterView;

/**
 * Maps a tapped list position to one selection flag on the ThemeFragment it was given. It then
 * asks that fragment to show its dialog for the same position. Apart from the fragment reference,
 * it holds no state of its own.
 */
public class ThemeGridClickListener implements AdapterView.OnItemClickListener {
    /**
     * This is fixed at construction, so every tap writes to the flags of the same fragment. A null
     * here would throw NullPointerException on the first tap at a position from 0 to 20.
     */
    public final ThemeFragment panel;

    /**
     * The constructor keeps only the reference; it neither reads nor resets the fragment's flags,
     * which keep their values until the first handled tap.
     */
    public ThemeGridClickListener(ThemeFragment themeFragment) {
        panel = themeFragment;
    }

    /**
     * Only positions 0 to 20 are handled. Each one sets exactly one of 21 flags true and the other
     * 20 false, so at most one flag is on after a tap. Any other position, including a negative
     * one, matches no branch: no flag changes and no dialog is shown. The branches are plain ifs
     * rather than else-ifs, but their constants all differ, so at most one runs. The row view and
     * the long id are ignored; only the position decides.
     */
    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long j) {
        // Flag numbers run one above the position, so position 0 sets theme01Selected. Every flag
        // is written before showThemeDialog is called, so anything it reads from them already
        // reflects this tap.
        if (i == 0) {
            // f is only a local copy of the panel reference, so these writes land on the fragment
            // the constructor stored. theme01Selected is written true first and is left out of the
            // 20 false writes that follow, so the order of the writes does not change the final
            // state.
            ThemeFragment f = panel;
            f.theme01Selected = true;
            f.theme02Selected = false;
            f.theme03Selected = false;
            f.theme04Selected = false;
            f.theme05Selected = false;
            f.theme06Selected = false;
            f.theme07Selected = false;
            f.theme08Selected = false;
            f.theme09Selected = false;
            f.theme10Selected = false;
            f.theme11Selected = false;
            f.theme12Selected = false;
            f.theme13Selected = false;
            f.theme14Selected = false;
            f.theme15Selected = false;
            f.theme16Selected = false;
            f.theme17Selected = false;
            f.theme18Selected = false;
            f.theme19Selected = false;
            f.theme20Selected = false;
            f.theme21Selected = false;
            // The raw position is passed, not the flag number. Here that is 0, while the flag that
            // was set is theme01Selected.
            f.showThemeDialog(i);
        }
        // i is a final parameter and no branch assigns it, so once this test passes, every later
        // comparison still fails. Trace: a tap at 0 and then at 1 leaves theme02Selected true, and
        // the write right after it turns theme01Selected off.
        if (i == 1) {
            ThemeFragment f2 = panel;
            f2.theme02Selected = true;
            f2.theme01Selected = false;
            f2.theme03Selected = false;
            f2.theme04Selected = false;
            f2.theme05Selected = false;
            f2.theme06Selected = false;
            f2.theme07Selected = false;
            f2.theme08Selected = false;
            f2.theme09Selected = false;
            f2.theme10Selected = false;
            f2.theme11Selected = false;
            f2.theme12Selected = false;
            f2.theme13Selected = false;
            f2.theme14Selected = false;
            f2.theme15Selected = false;
            f2.theme16Selected = false;
            f2.theme17Selected = false;
            f2.theme18Selected = false;
            f2.theme19Selected = false;
            f2.theme20Selected = false;
            f2.theme21Selected = false;
            // This runs only after all 21 writes above; if showThemeDialog throws, the flags
            // already hold this tap's selection and stay that way.
            f2.showThemeDialog(i);
        }
        // Position 2 selects theme03Selected. Like every branch, it writes each of the other 20
        // flags false instead of clearing only the previous choice, so the result is the same even
        // if several flags were on before.
        if (i == 2) {
            ThemeFragment f3 = panel;
            f3.theme03Selected = true;
            f3.theme01Selected = false;
            f3.theme02Selected = false;

            // There is no write for theme03Selected here; a false write in this spot would cancel
            // the true set at the top of the branch and leave no flag on.
            f3.theme04Selected = false;
            f3.theme05Selected = false;
            f3.theme06Selected = false;
            f3.theme07Selected = false;
            f3.theme08Selected = false;
            f3.theme09Selected = false;
            f3.theme10Selected = false;
            f3.theme11Selected = false;
            f3.theme12Selected = false;
            f3.theme13Selected = false;
            f3.theme14Selected = false;
            f3.theme15Selected = false;
            f3.theme16Selected = false;
            f3.theme17Selected = false;
            f3.theme18Selected = false;
            f3.theme19Selected = false;
            f3.theme20Selected = false;
            f3.theme21Selected = false;
            f3.showThemeDialog(i);
        }
        // From here on the offset is still one. Position 3 sets theme04Selected, and
        // showThemeDialog receives 3.
        if (i == 3) {
            // Trace: after a tap at 15, theme16Selected is on. A tap at 3 sets theme04Selected,
            // and its false write for theme16Selected, further down this branch, turns the earlier
            // choice off.
            ThemeFragment f4 = panel;
            f4.theme04Selected = true;
            f4.theme01Selected = false;
            f4.theme02Selected = false;
            f4.theme03Selected = false;

            f4.theme05Selected = false;
            f4.theme06Selected = false;
            f4.theme07Selected = false;
            f4.theme08Selected = false;
            f4.theme09Selected = false;
            f4.theme10Selected = false;
            f4.theme11Selected = false;
            f4.theme12Selected = false;
            f4.theme13Selected = false;
            f4.theme14Selected = false;
            f4.theme15Selected = false;
            f4.theme16Selected = false;
            f4.theme17Selected = false;
            f4.theme18Selected = false;
            f4.theme19Selected = false;
            f4.theme20Selected = false;
            f4.theme21Selected = false;
            f4.showThemeDialog(i);
        }
        // Position 4 maps to theme05Selected. The blank line in the false list below marks the
        // skipped theme05Selected, between theme04Selected and theme06Selected.
        if (i == 4) {
            ThemeFragment f5 = panel;
            f5.theme05Selected = true;
            f5.theme01Selected = false;
            f5.theme02Selected = false;
            f5.theme03Selected = false;
            f5.theme04Selected = false;

            f5.theme06Selected = false;
            f5.theme07Selected = false;
            f5.theme08Selected = false;
            f5.theme09Selected = false;
            f5.theme10Selected = false;
            f5.theme11Selected = false;
            f5.theme12Selected = false;
            f5.theme13Selected = false;
            f5.theme14Selected = false;
            f5.theme15Selected = false;
            f5.theme16Selected = false;
            f5.theme17Selected = false;
            f5.theme18Selected = false;
            f5.theme19Selected = false;
            f5.theme20Selected = false;
            f5.theme21Selected = false;
            f5.showThemeDialog(i);
        }
        // Position 5 maps to theme06Selected and calls showThemeDialog(5). A second tap at 5 in a
        // row repeats the same writes, so no flag changes, but the dialog is still called again.
        if (i == 5) {
            ThemeFragment f6 = panel;
            f6.theme06Selected = true;
            f6.theme01Selected = false;
            f6.theme02Selected = false;
            f6.theme03Selected = false;
            f6.theme04Selected = false;
            f6.theme05Selected = false;

            f6.theme07Selected = false;
            f6.theme08Selected = false;
            f6.theme09Selected = false;
            f6.theme10Selected = false;
            f6.theme11Selected = false;
            f6.theme12Selected = false;
            f6.theme13Selected = false;
            f6.theme14Selected = false;
            f6.theme15Selected = false;
            f6.theme16Selected = false;
            f6.theme17Selected = false;
            f6.theme18Selected = false;
            f6.theme19Selected = false;
            f6.theme20Selected = false;
            f6.theme21Selected = false;
            f6.showThemeDialog(i);
        }
        // Position 6 sets theme07Selected; theme01Selected to theme06Selected are cleared before
        // the gap and theme08Selected to theme21Selected after it, 6 plus 14 writes.
        if (i == 6) {
            ThemeFragment f7 = panel;
            f7.theme07Selected = true;
            f7.theme01Selected = false;
            f7.theme02Selected = false;
            f7.theme03Selected = false;
            f7.theme04Selected = false;
            f7.theme05Selected = false;
            f7.theme06Selected = false;

            f7.theme08Selected = false;
            f7.theme09Selected = false;
            f7.theme10Selected = false;
            f7.theme11Selected = false;
            f7.theme12Selected = false;
            f7.theme13Selected = false;
            f7.theme14Selected = false;
            f7.theme15Selected = false;
            f7.theme16Selected = false;
            f7.theme17Selected = false;
            f7.theme18Selected = false;
            f7.theme19Selected = false;
            f7.theme20Selected = false;
            f7.theme21Selected = false;
            f7.showThemeDialog(i);
        }
        // Position 7 sets theme08Selected: 7 false writes come before the gap and 13 after it, 20
        // in all.
        if (i == 7) {
            ThemeFragment f8 = panel;
            f8.theme08Selected = true;
            f8.theme01Selected = false;
            f8.theme02Selected = false;
            f8.theme03Selected = false;
            f8.theme04Selected = false;
            f8.theme05Selected = false;
            f8.theme06Selected = false;
            f8.theme07Selected = false;

            f8.theme09Selected = false;
            f8.theme10Selected = false;
            f8.theme11Selected = false;
            f8.theme12Selected = false;
            f8.theme13Selected = false;
            f8.theme14Selected = false;
            f8.theme15Selected = false;
            f8.theme16Selected = false;
            f8.theme17Selected = false;
            f8.theme18Selected = false;
            f8.theme19Selected = false;
            f8.theme20Selected = false;
            f8.theme21Selected = false;
            f8.showThemeDialog(i);
        }
        // Position 8 sets theme09Selected, the last single-digit flag; the nine positions 0 to 8
        // cover theme01Selected to theme09Selected.
        if (i == 8) {
            ThemeFragment f9 = panel;
            f9.theme09Selected = true;
            f9.theme01Selected = false;
            f9.theme02Selected = false;
            f9.theme03Selected = false;
            f9.theme04Selected = false;
            f9.theme05Selected = false;
            f9.theme06Selected = false;
            f9.theme07Selected = false;
            f9.theme08Selected = false;

            f9.theme10Selected = false;
            f9.theme11Selected = false;
            f9.theme12Selected = false;
            f9.theme13Selected = false;
            f9.theme14Selected = false;
            f9.theme15Selected = false;
            f9.theme16Selected = false;
            f9.theme17Selected = false;
            f9.theme18Selected = false;
            f9.theme19Selected = false;
            f9.theme20Selected = false;
            f9.theme21Selected = false;
            f9.showThemeDialog(i);
        }
        // Position 9 is the first to set a two-digit flag, theme10Selected. The dialog is still
        // called with 9.
        if (i == 9) {
            // Trace from a tap at 20: theme21Selected was true, and the last false write of this
            // branch clears it, so only theme10Selected is on when showThemeDialog(9) runs.
            ThemeFragment f10 = panel;
            f10.theme10Selected = true;
            f10.theme01Selected = false;
            f10.theme02Selected = false;
            f10.theme03Selected = false;
            f10.theme04Selected = false;
            f10.theme05Selected = false;
            f10.theme06Selected = false;
            f10.theme07Selected = false;
            f10.theme08Selected = false;
            f10.theme09Selected = false;

            f10.theme11Selected = false;
            f10.theme12Selected = false;
            f10.theme13Selected = false;
            f10.theme14Selected = false;
            f10.theme15Selected = false;
            f10.theme16Selected = false;
            f10.theme17Selected = false;
            f10.theme18Selected = false;
            f10.theme19Selected = false;
            f10.theme20Selected = false;
            f10.theme21Selected = false;
            f10.showThemeDialog(i);
        }
        // Position 10 sets theme11Selected, the middle one of the 21 flags, with ten false writes
        // before the gap and ten after it.
        if (i == 10) {
            ThemeFragment f11 = panel;
            f11.theme11Selected = true;
            f11.theme01Selected = false;
            f11.theme02Selected = false;
            f11.theme03Selected = false;
            f11.theme04Selected = false;
            f11.theme05Selected = false;
            f11.theme06Selected = false;
            f11.theme07Selected = false;
            f11.theme08Selected = false;
            f11.theme09Selected = false;
            f11.theme10Selected = false;

            f11.theme12Selected = false;
            f11.theme13Selected = false;
            f11.theme14Selected = false;
            f11.theme15Selected = false;
            f11.theme16Selected = false;
            f11.theme17Selected = false;
            f11.theme18Selected = false;
            f11.theme19Selected = false;
            f11.theme20Selected = false;
            f11.theme21Selected = false;
            f11.showThemeDialog(i);
        }
        // Because the view and id are not consulted, the mapping depends only on the item's place
        // in the adapter: the twelfth item, at position 11, sets theme12Selected.
        if (i == 11) {
            ThemeFragment f12 = panel;
            f12.theme12Selected = true;
            f12.theme01Selected = false;
            f12.theme02Selected = false;
            f12.theme03Selected = false;
            f12.theme04Selected = false;
            f12.theme05Selected = false;
            f12.theme06Selected = false;
            f12.theme07Selected = false;
            f12.theme08Selected = false;
            f12.theme09Selected = false;
            f12.theme10Selected = false;
            f12.theme11Selected = false;

            f12.theme13Selected = false;
            f12.theme14Selected = false;
            f12.theme15Selected = false;
            f12.theme16Selected = false;
            f12.theme17Selected = false;
            f12.theme18Selected = false;
            f12.theme19Selected = false;
            f12.theme20Selected = false;
            f12.theme21Selected = false;
            f12.showThemeDialog(i);
        }
        // Position 12 sets theme13Selected. This listener never clears that flag on its own; it
        // stays true until a later tap at another handled position writes it false.
        if (i == 12) {
            ThemeFragment f13 = panel;
            f13.theme13Selected = true;
            f13.theme01Selected = false;
            f13.theme02Selected = false;
            f13.theme03Selected = false;
            f13.theme04Selected = false;
            f13.theme05Selected = false;
            f13.theme06Selected = false;
            f13.theme07Selected = false;
            f13.theme08Selected = false;
            f13.theme09Selected = false;
            f13.theme10Selected = false;
            f13.theme11Selected = false;
            f13.theme12Selected = false;

            f13.theme14Selected = false;
            f13.theme15Selected = false;
            f13.theme16Selected = false;
            f13.theme17Selected = false;
            f13.theme18Selected = false;
            f13.theme19Selected = false;
            f13.theme20Selected = false;
            f13.theme21Selected = false;
            f13.showThemeDialog(i);
        }
        // Position 13 sets theme14Selected. A later tap at 25 runs no branch and leaves
        // theme14Selected true, because unhandled positions write nothing.
        if (i == 13) {
            ThemeFragment f14 = panel;
            f14.theme14Selected = true;
            f14.theme01Selected = false;
            f14.theme02Selected = false;
            f14.theme03Selected = false;
            f14.theme04Selected = false;
            f14.theme05Selected = false;
            f14.theme06Selected = false;
            f14.theme07Selected = false;
            f14.theme08Selected = false;
            f14.theme09Selected = false;
            f14.theme10Selected = false;
            f14.theme11Selected = false;
            f14.theme12Selected = false;
            f14.theme13Selected = false;

            f14.theme15Selected = false;
            f14.theme16Selected = false;
            f14.theme17Selected = false;
            f14.theme18Selected = false;
            f14.theme19Selected = false;
            f14.theme20Selected = false;
            f14.theme21Selected = false;
            f14.showThemeDialog(i);
        }
        // Position 14 sets theme15Selected, with 14 false writes before the gap and 6 after it,
        // theme16Selected to theme21Selected.
        if (i == 14) {
            ThemeFragment f15 = panel;
            f15.theme15Selected = true;
            f15.theme01Selected = false;
            f15.theme02Selected = false;
            f15.theme03Selected = false;
            f15.theme04Selected = false;
            f15.theme05Selected = false;
            f15.theme06Selected = false;
            f15.theme07Selected = false;
            f15.theme08Selected = false;
            f15.theme09Selected = false;
            f15.theme10Selected = false;
            f15.theme11Selected = false;
            f15.theme12Selected = false;
            f15.theme13Selected = false;
            f15.theme14Selected = false;

            f15.theme16Selected = false;
            f15.theme17Selected = false;
            f15.theme18Selected = false;
            f15.theme19Selected = false;
            f15.theme20Selected = false;
            f15.theme21Selected = false;
            f15.showThemeDialog(i);
        }
        // Position 15 sets theme16Selected. Renaming or removing any themeNNSelected field means
        // editing all 21 branches, since each one names every flag.
        if (i == 15) {
            ThemeFragment f16 = panel;
            f16.theme16Selected = true;
            f16.theme01Selected = false;
            f16.theme02Selected = false;
            f16.theme03Selected = false;
            f16.theme04Selected = false;
            f16.theme05Selected = false;
            f16.theme06Selected = false;
            f16.theme07Selected = false;
            f16.theme08Selected = false;
            f16.theme09Selected = false;
            f16.theme10Selected = false;
            f16.theme11Selected = false;
            f16.theme12Selected = false;
            f16.theme13Selected = false;
            f16.theme14Selected = false;
            f16.theme15Selected = false;

            f16.theme17Selected = false;
            f16.theme18Selected = false;
            f16.theme19Selected = false;
            f16.theme20Selected = false;
            f16.theme21Selected = false;
            f16.showThemeDialog(i);
        }
        // Position 16 sets theme17Selected and passes 16 to showThemeDialog, one less than the
        // flag's number.
        if (i == 16) {
            ThemeFragment f17 = panel;
            f17.theme17Selected = true;
            f17.theme01Selected = false;
            f17.theme02Selected = false;
            f17.theme03Selected = false;
            f17.theme04Selected = false;
            f17.theme05Selected = false;
            f17.theme06Selected = false;
            f17.theme07Selected = false;
            f17.theme08Selected = false;
            f17.theme09Selected = false;
            f17.theme10Selected = false;
            f17.theme11Selected = false;
            f17.theme12Selected = false;
            f17.theme13Selected = false;
            f17.theme14Selected = false;
            f17.theme15Selected = false;
            f17.theme16Selected = false;

            f17.theme18Selected = false;
            f17.theme19Selected = false;
            f17.theme20Selected = false;
            f17.theme21Selected = false;
            f17.showThemeDialog(i);
        }
        // Position 17 sets theme18Selected. Reordering the branches would change no result,
        // because each one tests a distinct constant and sets every flag itself.
        if (i == 17) {
            ThemeFragment f18 = panel;
            f18.theme18Selected = true;
            f18.theme01Selected = false;
            f18.theme02Selected = false;
            f18.theme03Selected = false;
            f18.theme04Selected = false;
            f18.theme05Selected = false;
            f18.theme06Selected = false;
            f18.theme07Selected = false;
            f18.theme08Selected = false;
            f18.theme09Selected = false;
            f18.theme10Selected = false;
            f18.theme11Selected = false;
            f18.theme12Selected = false;
            f18.theme13Selected = false;
            f18.theme14Selected = false;
            f18.theme15Selected = false;
            f18.theme16Selected = false;
            f18.theme17Selected = false;

            f18.theme19Selected = false;
            f18.theme20Selected = false;
            f18.theme21Selected = false;
            f18.showThemeDialog(i);
        }
        // Position 18 sets theme19Selected. Of its 20 false writes, 18 come before the gap and 2
        // after it: theme20Selected and theme21Selected.
        if (i == 18) {
            ThemeFragment f19 = panel;
            f19.theme19Selected = true;
            f19.theme01Selected = false;
            f19.theme02Selected = false;
            f19.theme03Selected = false;
            f19.theme04Selected = false;
            f19.theme05Selected = false;
            f19.theme06Selected = false;
            f19.theme07Selected = false;
            f19.theme08Selected = false;
            f19.theme09Selected = false;
            f19.theme10Selected = false;
            f19.theme11Selected = false;
            f19.theme12Selected = false;
            f19.theme13Selected = false;
            f19.theme14Selected = false;
            f19.theme15Selected = false;
            f19.theme16Selected = false;
            f19.theme17Selected = false;
            f19.theme18Selected = false;

            f19.theme20Selected = false;
            f19.theme21Selected = false;
            f19.showThemeDialog(i);
        }
        // Position 19 sets theme20Selected; here only theme21Selected follows the gap.
        if (i == 19) {
            ThemeFragment f20 = panel;
            f20.theme20Selected = true;
            f20.theme01Selected = false;
            f20.theme02Selected = false;
            f20.theme03Selected = false;
            f20.theme04Selected = false;
            f20.theme05Selected = false;
            f20.theme06Selected = false;
            f20.theme07Selected = false;
            f20.theme08Selected = false;
            f20.theme09Selected = false;
            f20.theme10Selected = false;
            f20.theme11Selected = false;
            f20.theme12Selected = false;
            f20.theme13Selected = false;
            f20.theme14Selected = false;
            f20.theme15Selected = false;
            f20.theme16Selected = false;
            f20.theme17Selected = false;
            f20.theme18Selected = false;
            f20.theme19Selected = false;

            f20.theme21Selected = false;
            f20.showThemeDialog(i);
        }
        // Position 20 is the highest one handled. It sets theme21Selected and calls
        // showThemeDialog with 20; position 21 or above falls through every branch. Adding an
        // entry needs a new branch here. It also needs a false assignment for the new flag in
        // every other branch; otherwise a later tap can leave two flags true at once.
        if (i == 20) {
            // This last branch has no gap in the middle of its false list: theme21Selected is the
            // highest flag, so the false writes run straight from theme01Selected to
            // theme20Selected.
            ThemeFragment f21 = panel;
            f21.theme21Selected = true;
            f21.theme01Selected = false;
            f21.theme02Selected = false;
            f21.theme03Selected = false;
            f21.theme04Selected = false;
            f21.theme05Selected = false;
            f21.theme06Selected = false;
            f21.theme07Selected = false;
            f21.theme08Selected = false;
            f21.theme09Selected = false;
            f21.theme10Selected = false;
            f21.theme11Selected = false;
            f21.theme12Selected = false;
            f21.theme13Selected = false;
            f21.theme14Selected = false;
            f21.theme15Selected = false;
            f21.theme16Selected = false;
            f21.theme17Selected = false;
            f21.theme18Selected = false;
            f21.theme19Selected = false;
            f21.theme20Selected = false;

            // This passes 20, while the flag set above is theme21Selected. onItemClick then
            // returns with nothing more to do, since no later test can match.
            f21.showThemeDialog(i);
        }
    }
}
