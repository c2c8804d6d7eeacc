/*
 * Holds one task as a plain mutable record. It covers identity and ownership, estimates, locking,
 * progress, review and scoring, plus arrays for target and actual scores, dependency task IDs,
 * assignees and reviewers.
 */
package unnamed;

public final class Task {

   public int taskID;
   public byte status;
   public int projectID;
   public int nodeID;
   public int createBy;
   public long createAt;
   public long estimatedHours;
   public long estimatedCompleteAt;
   public String title;
   public String description;
   public boolean hasAttachment;
   public int priority;
   public int dependencyValue;
   public int assignedValue;
   public int lockBy;
   public long lockAt;
   public byte progressStatus;
   public byte progressPercent;
   public long startAt;
   public long completeAt;
   public long actualHours;
   public String memberComments;
   public int reviewValue;
   public int reviewerID;
   public long reviewAt;
   public byte reviewStatus;
   public float score;
   public String reviewerComments;
   public float[] targetScore;
   public int[] dependencyTaskIDs;
   public int[] assignees;
   public int[] listReviewers;
   public float[] actualScore;

   /**
    * Leaves every field at its default (0, false or null) so a reader can fill it in; readTasks
    * sets taskID.
    */
   public Task() {
   }
}
