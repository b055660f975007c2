/*
 * The task an OwnerThreadRunnable blocks for (guava's InterruptibleTask): a runnable whose text
 * form names it; OwnerThreadRunnable reports it through toString.
 */
package unnamed;

public interface TaskOwner extends Runnable {
}
