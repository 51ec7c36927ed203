/*
 * A single constant; receivers match on ApplyStatusChanged, and it carries no payload.
 */
package event;

/**
 * RxBus event: a rebate application's status changed (posted by the rebate detail after an
 * apply); the rebate detail and the game's rebate list reload on it.
 */
public enum RebateEvent {
    ApplyStatusChanged
}
