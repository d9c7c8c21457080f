package scheduling;

/** Epona's default scheduler; nothing schedules through it yet. */
public class Scheduler {
}
