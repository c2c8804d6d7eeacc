/*
 * Plain data holder for a user's status, lock timeout, avatar, nickname, money and coin balances,
 * level, experience and contact details.
 */
package unnamed;

public final class UserProfile {
	public long userID;
	public byte status;
	public long timeoutLock;
	public byte avatarID;
	public String nickname;
	public double money;
	public double coin;
	public int level;
	public long exp;
	public String email;
	public long phonenumber;
}
