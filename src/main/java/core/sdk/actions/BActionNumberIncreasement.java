/*
 * Counts a BLabel's displayed number from one integer to another over a duration, using Util's
 * full or short money format. run builds and configures the action, and TemporalAction then calls
 * update with the progress each frame. On other actor types it does nothing.
 */
package core.sdk.actions;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

import core.classes.Util;
import core.sdk.component.BLabel;

public class BActionNumberIncreasement extends TemporalAction {
    public static final Integer NUMBER_TYPE_SHORT = 0;
    public static final Integer NUMBER_TYPE_LONG = 1;

    /**
     * Both values must be set before the action acts on a BLabel; a null fails on unboxing.
     */
    Integer fromNumber, toNumber;
    Integer currentNumber;
    Integer numberType;
    @Override
    protected void update(float percent) {
        if (checkValidActorClass()) {
            if (percent == 0) {
                currentNumber = fromNumber;
            } else if (percent == 1) {
                currentNumber = toNumber;
            } else {
                // Truncates toward zero: 0 to 1000 at percent 0.3333 gives 333. The ends are
                // assigned directly, so the first and last frames show exact values.
                currentNumber = fromNumber + (int) ((toNumber - fromNumber) * percent);
            }
            updateText();
        }
    }

    protected void updateText() {
        // == compares Integer references; an autoboxed 0 is the same cached object as
        // NUMBER_TYPE_SHORT, while any other value, null included, gives the full format.
        String str = numberType == NUMBER_TYPE_SHORT ? Util.convertMoneyToShortString(currentNumber) : Util.convertMoneyToString(currentNumber);
        getBLabel().setText(str);
    }

    protected BLabel getBLabel() { return (BLabel) getActor(); }

    protected boolean checkValidActorClass() {
        return getActor() instanceof BLabel;
    }

    public void setStrFromToNumber(Integer fromNumber, Integer toNumber) {
        this.fromNumber = fromNumber;
        this.toNumber = toNumber;
    }

    public void setNumberType(Integer numberType) {
        this.numberType = numberType;
    }

    public static BActionNumberIncreasement run(Integer numberType, Integer fromNumber, Integer toNumber, float duration) {
        BActionNumberIncreasement action = new BActionNumberIncreasement();
        action.setStrFromToNumber(fromNumber, toNumber);
        action.setDuration(duration);
        action.setNumberType(numberType);
        return action;
    }
}
