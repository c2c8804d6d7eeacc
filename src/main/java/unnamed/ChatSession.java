/*
 * Handles one connected employee's chat packets: handle switches on the packet header, reads the
 * fields with ByteReader, and rejects the packet with false when bytes remain, then checks group
 * existence, membership or admin rights. Accepted requests become message objects that are saved
 * through messageStore and pushed to the affected sessions through notifyDirectPair,
 * sendToEmployees or sendFiltered, while refusals answer the sender with a one-byte negative code
 * under a reply header. The static stores are shared by every session, and handle dereferences
 * them, so they must be assigned before any packet arrives. onConnect and onDisconnect announce
 * presence, and onConnect also sends back the ids of the other online employees.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public final class ChatSession extends EmployeeHandler
{
	/**
	 * Shared by every session; handle only calls countRecords on it, as an upper bound on the size
	 * of a member list.
	 */
	public static EmployeeDatabase config;
	public static MessageStore messageStore;
	public static GroupStore groupStore;
	/**
	 * Gets one list entry per employee and message id: the sender's own setting message, and the
	 * member-list message for each employee dropped from a group.
	 */
	public static MessageVersionStore unreadTracker;
	
	/**
	 * Records the employee id both in the inherited field and in the attributes map under the key
	 * EmployeeID.
	 */
	public ChatSession(int employeeId)
	{
		super.employeeId = employeeId;
		this.attributes = new HashMap<>();
		this.attributes.put("EmployeeID", super.employeeId);
	}
	
	/**
	 * Returns false for an unknown header or when bytes are left after a packet's fields, and true
	 * once a header is handled, even when the reply is a negative error code; case 0x126 also
	 * returns false after sending -1 to a non-participant.
	 */
	@Override
	public final boolean handle(final ByteReader reader)
	{
		switch (reader.header)
		{
			// The setting message is stored, added to this employee's own unreadTracker list, and
			// sent to the sessions chosen by an ObjectFieldMatcher built from this session.
			case 0xc7:
			{
				final String setting = reader.readString();
				if (!reader.isAtEnd()) return false;
				SettingMessage rt = new SettingMessage();
				rt.senderID = this.employeeId;
				rt.setting = setting;
				messageStore.saveMessage(rt);
				unreadTracker.writeListEntry(this.employeeId, rt.messageID);
				sendFiltered(rt.toPacket(this.employeeId), new ObjectFieldMatcher(this));
				return true;
			}
			case 0xc8:
			{
				final int player = reader.readInt();
				final String msg = reader.readString();
				if (!reader.isAtEnd()) return false;
				// The text, forward, quote and react cases share one pattern: build the private
				// message, save it, then notify both ends of the pair.
				PrivateMessage rt = new TextMessage();
				rt.senderID = this.employeeId;
				rt.receiverID = player;
				((TextMessage)rt).content = msg;
				messageStore.saveMessage(rt);
				notifyDirectPair(rt, this.employeeId, player);
				return true;
			}
			case 0xca:
			{	
				final int forwardId = reader.readInt();
				final int player = reader.readInt();
				final String message = reader.readString();
				if (!reader.isAtEnd()) return false;
				PrivateMessage rt = new ForwardMessage();
				rt.senderID = this.employeeId;
				rt.receiverID = player;
				((ForwardMessage)rt).forwardMgID = forwardId;
				((ForwardMessage)rt).validateTime = messageStore.getMessageTime(forwardId);
				((ForwardMessage)rt).content = message;
				// validateTime holds the stored time of the forwarded message, looked up before
				// the new message is saved.
				messageStore.saveMessage(rt);
				notifyDirectPair(rt, this.employeeId, player);
				return true;
			}
			case 0xcc:
			{	
				final int messageID = reader.readInt();
				final int players = reader.readInt();
				final String message = reader.readString();
				if (!reader.isAtEnd()) return false;
				PrivateMessage rt = new QuoteMessage();
				rt.senderID = this.employeeId;
				rt.receiverID = players;
				((QuoteMessage)rt).quoteID = messageID;
				((QuoteMessage)rt).validateTime = messageStore.getMessageTime(messageID);
				((QuoteMessage)rt).content = message;
				messageStore.saveMessage(rt);
				notifyDirectPair(rt, this.employeeId, players);
				return true;
			}
			case 0xce:
			{	
				final int messageID = reader.readInt();
				final int players = reader.readInt();
				final String message = reader.readString();
				if (!reader.isAtEnd()) return false;
				PrivateMessage rt = new ReactMessage();
				rt.senderID = this.employeeId;
				rt.receiverID = players;
				((ReactMessage)rt).reactID = messageID;
				((ReactMessage)rt).validateTime = messageStore.getMessageTime(messageID);
				((ReactMessage)rt).emoji = message;
				messageStore.saveMessage(rt);
				notifyDirectPair(rt, this.employeeId, players);
				return true;
			}
			case 0x122:
			{
				final int player = reader.readInt();
				final short messages = reader.readShort();
				// The count is a signed short, so only 1 to 32767 gets past this test, and the
				// array is allocated only after it; a count of 3 reads three ints and then
				// requires the reader to be at its end.
				if (messages <= 0) return false;
				int[] msgs = new int[messages];
				for (short i = 0; i < messages; ++i)
				{
					msgs[i] = reader.readInt();
				}
				if (messages <= 0 || 0x8000 < messages || !reader.isAtEnd()) return false;
				PrivateMessage rt = new MessageIdListMessage();
				((MessageIdListMessage)rt).numberOfMg = messages;
				((MessageIdListMessage)rt).listMgIDView = msgs;
				rt.senderID = this.employeeId;
				rt.receiverID = player;
				messageStore.saveMessage(rt);
				notifyDirectPair(rt, this.employeeId, player);
				return true;
			}
			case 0x126:
			{
				final int lastMgId = reader.readInt();
				final boolean flag_read = reader.readBoolean();
				if (!reader.isAtEnd()) return false;
				final Message message = messageStore.getMessage(lastMgId);
				// An id with no stored message fails both instanceof tests, because instanceof is
				// false for null, and is answered with -99.
				if (message instanceof PrivateMessage)
				{
					PrivateMessage rt = (PrivateMessage)message;
					if (rt.senderID == this.employeeId || rt.receiverID == this.employeeId)
					{
						StatusMessage st = new StatusMessage();
						st.lastMGId = lastMgId;
						st.flag = flag_read;
						st.senderID = this.employeeId;
						// The status goes to the other party: to the original receiver when this
						// employee sent the message, otherwise to its sender.
						if (this.employeeId == rt.senderID)
						{
							st.receiverID = rt.receiverID;
						}
						else
						{
							st.receiverID = rt.senderID;
						}
						messageStore.saveMessage(st);
						notifyDirectPair(st, st.senderID, st.receiverID);
					}
					else
					{
						this.send(new ByteWriter((short)0x127, (byte)-1));
						return false;
					}
				}
				else if (message instanceof GroupMessage)
				{
					GroupMessage gm = (GroupMessage)message;
					final GroupInfo group = groupStore.getGroup(gm.groupID);
					// Group path: -10 when the group is missing, -11 when this employee is not a
					// member; an id of Integer.MAX_VALUE skips the membership test.
					if (group == null)
					{
						this.send(new ByteWriter((short)0x127, (byte)-10));
					}
					else if (this.employeeId != Integer.MAX_VALUE && !group.containsMember(this.employeeId))
					{
						this.send(new ByteWriter((short)0x127, (byte)-11));
					}
					else
					{
						ReadStatusMessage rt = new ReadStatusMessage();
						rt.groupID = group.groupID;
						rt.groupInfo = group;
						rt.senderID = this.employeeId;
						rt.lastMGId = lastMgId;
						rt.flag = flag_read;
						messageStore.saveMessage(rt);
						sendToEmployees(rt, group.listMembers);
					}
				}
				else
				{
					this.send(new ByteWriter((short)0x127, (byte)-99));
				}
				return true;
			}
			case 0x128:
			{
				final int messageId = reader.readInt();
				final String content = reader.readString();
				if (!reader.isAtEnd()) return false;
				final Message message = messageStore.getMessage(messageId);
				final int playerId = message.senderID;
				// Only the employee who sent the original message gets past this test; anyone else
				// is answered with -1 under 0x129.
				if (playerId != this.employeeId)
				{
					this.send(new ByteWriter((short)0x129, (byte)-1));
				}
				else if (message instanceof PrivateMessage)
				{
					final int receiverId = ((PrivateMessage)message).receiverID;
					// A stored receiver id of -1 is answered with -2 instead of creating a reply.
					if (receiverId == -1)
					{
						this.send(new ByteWriter((short)0x129, (byte)-2));
					}
					else
					{
						ReplyMessage rt = new ReplyMessage();
						rt.lastMGId = messageId;
						rt.content = content;
						rt.senderID = this.employeeId;
						rt.receiverID = receiverId;
						messageStore.saveMessage(rt);
						notifyDirectPair(rt, this.employeeId, receiverId);
					}
				}
				else if (message instanceof GroupMessage)
				{
					final GroupInfo info = groupStore.getGroup(((GroupMessage)message).groupID);
					if (info == null)
					{
						this.send(new ByteWriter((short)0x129, (byte)-10));
					}
					else if (this.employeeId != Integer.MAX_VALUE && !info.containsMember(this.employeeId))
					{
						this.send(new ByteWriter((short)0x129, (byte)-11));
					}
					else
					{
						groupStore.touchGroup(info.groupID);
						TempSaveMessage rt = new TempSaveMessage();
						rt.groupID = info.groupID;
						rt.groupInfo = info;
						rt.senderID = this.employeeId;
						rt.lastMGId = messageId;
						rt.content = content;
						messageStore.saveMessage(rt);
						sendToEmployees(rt, info.listMembers);
					}
				}
				else
				{
					this.send(new ByteWriter((short)0x129, (byte)-99));
				}
				return true;
			}
			case 0x12c:
			{
				final String groupName = reader.readString();
				final short numberOfMembers = reader.readShort();
				// The HashSet drops duplicate ids and the creator is added when absent, so
				// employee 9 sending 5, 5, 7 yields the three members 5, 7 and 9 in no fixed
				// order.
				final Set<Integer> players = new HashSet<>();
				for (short i = 0; i < numberOfMembers; ++i)
				{
					players.add(reader.readInt());
				}
				if (!players.contains(this.employeeId))
				{
					players.add(this.employeeId);
				}
				if (!reader.isAtEnd()) return false;
				final int[] playerList = players.stream().mapToInt(Integer::intValue).toArray();
				final GroupInfo group = groupStore.createGroup(this.employeeId, groupName, playerList);
				// A null result from createGroup is reported as -1 under 0x12d, and the packet
				// still counts as handled.
				if (group == null)
				{
					this.send(new ByteWriter((short)0x12d, (byte)-1));
					return true;
				}
				GroupInfoPacket rt = new GroupInfoPacket();
				rt.groupID = group.groupID;
				rt.senderID = this.employeeId;
				rt.groupInfo = group;
				messageStore.saveMessage(rt);
				sendToEmployees(rt, group.listMembers);
				return true;
			}
			case 0x12e:
			{
				final int groupId = reader.readInt();
				final String groupName = reader.readString();
				// An empty name rejects the whole packet instead of sending an error code.
				if (!reader.isAtEnd() || groupName.equals("")) return false;
				final GroupInfo info = groupStore.getGroup(groupId);
				// The group must exist and pass isGroupFresh, otherwise -1 goes back under the
				// same header 0x12e.
				if (!groupStore.isGroupFresh(groupId) || info == null)
				{
					this.send(new ByteWriter((short)0x12e, (byte)-1));
				}
				else
				{
					if (this.employeeId != Integer.MAX_VALUE && !info.containsMember(this.employeeId))
					{
						this.send(new ByteWriter((short)0x12e, (byte)-2));
						return true;
					}
					// Renaming needs membership (-2) and then either admin rights or the
					// perNameIcon permission (-3); Integer.MAX_VALUE passes both tests.
					if (this.employeeId != Integer.MAX_VALUE && this.employeeId != info.admin && !info.perNameIcon)
					{
						this.send(new ByteWriter((short)0x12e, (byte)-3));
						return true;
					}
					groupStore.touchGroup(groupId);
					// The name is set on the GroupInfo and saved before the NamePacket is built,
					// so members receive the updated group.
					info.name = groupName;
					info.save();
					NamePacket rt = new NamePacket();
					rt.groupID = groupId;
					rt.name = groupName;
					rt.groupInfo = info;
					rt.senderID = this.employeeId;
					messageStore.saveMessage(rt);
					sendToEmployees(rt, info.listMembers);
				}
				return true;
			}
			case 0x130:
			{
				final int groupId = reader.readInt();
				final short members = reader.readShort();
				// Rejects a count of zero or less and any count not below countRecords, so with 50
				// records at most 49 ids are accepted; the same bounds are tested again after the
				// ids are read.
				if (members <= 0 || config.countRecords() <= members) return false;
				final int[] memberIds = new int[members];
				for (int i = 0; i < members; ++i)
				{
					memberIds[i] = reader.readInt();
				}
				if (members == 0 || config.countRecords() <= members || !reader.isAtEnd()) return false;
				final GroupInfo group = groupStore.getGroup(groupId);
				if (group == null)
				{
					this.send(new ByteWriter((short)0x131, (byte)-1));
					return true;
				}
				if (this.employeeId != Integer.MAX_VALUE && !group.containsMember(this.employeeId))
				{
					this.send(new ByteWriter((short)0x131, (byte)-2));
					return true;
				}
				// True when the new list only drops the sender and keeps everyone else
				boolean ok = group.listMembers.length == memberIds.length + 1;
				// Example: members 1, 2, 3, sender 2, new list 1, 3: the lengths 3 and 2 + 1 match
				// and each old member is 2 or in the new list, so ok stays true and a non-admin
				// may leave without perMembers.
				if (ok && group.listMembers != null && group.listMembers.length > 0)
				{
					for (final int memberId : group.listMembers)
					{
						if (memberId == this.employeeId || IntStream.of(memberIds).anyMatch(x -> x == memberId)) continue;
						ok = false;
						break;
					}
				}
				if (!ok && this.employeeId != Integer.MAX_VALUE && this.employeeId != group.admin && !group.perMembers)
				{
					this.send(new ByteWriter((short)0x131, (byte)-3));
					return true;
				}
				final int[] oldMembers = group.listMembers;
				// The new list is installed so the admin scan below can read it, and the old array
				// is kept to restore when that scan fails.
				group.listMembers = memberIds;
				boolean admin = false;
				for (final int member : group.listMembers)
				{
					if (member == group.admin)
					{
						admin = true;
						break;
					}
				}
				// A list that leaves out the admin is undone and refused with -4.
				if (!admin)
				{
					group.listMembers = oldMembers;
					this.send(new ByteWriter((short)0x131, (byte)-4));
				}
				else
				{
					groupStore.touchGroup(groupId);
					group.save();
					MemberListPacket rt = new MemberListPacket();
					rt.groupID = group.groupID;
					rt.groupInfo = group;
					rt.senderID = this.employeeId;
					rt.listMembers = memberIds;
					messageStore.saveMessage(rt);
					// Each employee removed by this change gets the member-list message added to
					// their unreadTracker list.
					if (oldMembers != null && oldMembers.length > 0)
					{
						final Set<Integer> newMemberSet = IntStream.of(memberIds).boxed().collect(Collectors.toSet());
						for (final int member : oldMembers)
						{
							if (!newMemberSet.contains(member))
							{
								unreadTracker.writeListEntry(member, rt.messageID);
							}
						}
					}
					// Sent to the union of new and old members without duplicates, so removed
					// employees also get it; for old 1, 2, 3 and new 1, 3 the targets are 1, 3, 2.
					sendToEmployees(rt, IntStream.concat(Arrays.stream(group.listMembers), Arrays.stream(oldMembers)).distinct().toArray());
				}
				return true;
			}
			case 0x132:
			{
				final int groupId = reader.readInt();
				final int newAdmin = reader.readInt();
				if (!reader.isAtEnd()) return false;
				final GroupInfo group = groupStore.getGroup(groupId);
				if (!groupStore.isGroupFresh(groupId) || group == null)
				{
					this.send(new ByteWriter((short)0x133, (byte)-1));
				}
				else
				{
					// Only the current admin or Integer.MAX_VALUE may hand over admin rights;
					// others get -3 under 0x133.
					if (this.employeeId != Integer.MAX_VALUE && group.admin != this.employeeId)
					{
						this.send(new ByteWriter((short)0x133, (byte)-3));
						return true;
					}
					groupStore.touchGroup(groupId);
					group.admin = newAdmin;
					group.save();
					AdminPacket rt = new AdminPacket();
					rt.groupID = group.groupID;
					rt.groupInfo = group;
					rt.senderID = this.employeeId;
					rt.admin = newAdmin;
					messageStore.saveMessage(rt);
					sendToEmployees(rt, group.listMembers);
				}
				return true;
			}
			case 0x134:
			{
				final int groupId = reader.readInt();
				final boolean perName = reader.readBoolean();
				final boolean perList = reader.readBoolean();
				final boolean pin = reader.readBoolean();
				final boolean note = reader.readBoolean();
				final boolean vote = reader.readBoolean();
				final boolean send = reader.readBoolean();
				if (!reader.isAtEnd()) return false;
				final GroupInfo group = groupStore.getGroup(groupId);
				if (group == null)
				{
					this.send(new ByteWriter((short)0x135, (byte)-1));
				}
				else if (this.employeeId == Integer.MAX_VALUE || group.admin == this.employeeId)
				{
					// Reached only by the admin or Integer.MAX_VALUE; all six flags are replaced
					// together from the packet, saved, and echoed in the PermissionPacket.
					groupStore.touchGroup(groupId);
					group.perNameIcon = perName;
					group.perMembers = perList;
					group.perPin = pin;
					group.perNote = note;
					group.perVote = vote;
					group.perSendMessage = send;
					group.save();
					PermissionPacket rt = new PermissionPacket();
					rt.groupID = group.groupID;
					rt.senderID = this.employeeId;
					rt.groupInfo = group;
					rt.perNameIcon = perName;
					rt.perMembers = perList;
					rt.perPin = pin;
					rt.perNote = note;
					rt.perVote = vote;
					rt.perSendMessage = send;
					messageStore.saveMessage(rt);
					sendToEmployees(rt, group.listMembers);
				}
				else
				{
					this.send(new ByteWriter((short)0x135, (byte)-3));
				}
				return true;
			}
			case 0x136:
			{
				final int groupId = reader.readInt();
				if (!reader.isAtEnd()) return false;
				final GroupInfo group = groupStore.getGroup(groupId);
				if (!groupStore.isGroupFresh(groupId) || group == null)
				{
					this.send(new ByteWriter((short)0x137, (byte)-1));
				}
				else if (this.employeeId == Integer.MAX_VALUE || this.employeeId == group.admin)
				{
					final GroupStore store = groupStore;
					// The range test keeps the seek inside the time slots: each group owns one
					// 8-byte long at offset groupId << 3, so group 5 is written at byte 40; an id
					// outside the range skips the write but the EmptyPacket is still sent.
					if (groupId >= 0 && groupId < GroupStore.MAX_GROUP_ID)
					{
						// Back-date the group's stored timestamp so it no longer counts as fresh
						synchronized (store.lock)
						{
							// Holding store.lock across seek and write stops other holders of that
							// lock from moving the file position between the two calls.
							try
							{
								store.timeFile.seek(groupId << 3);
								store.timeFile.writeLong(System.currentTimeMillis() - 15552000001L);
							}
							catch (IOException ex)
							{
								// An I/O failure is only printed, and the EmptyPacket below is
								// still stored and sent.
								ex.printStackTrace();
							}
						}
					}
					EmptyPacket rt = new EmptyPacket();
					rt.groupID = groupId;
					rt.groupInfo = group;
					rt.senderID = this.employeeId;
					messageStore.saveMessage(rt);
					sendToEmployees(rt, group.listMembers);
				}
				else
				{
					this.send(new ByteWriter((short)0x137, (byte)-2));
				}
				return true;
			}
			case 0x15e:
			{
				final int groupId = reader.readInt();
				final String content = reader.readString();
				if (!reader.isAtEnd()) return false;
				final GroupInfo group = groupStore.getGroup(groupId);
				// Posting needs an existing group that passes isGroupFresh (-1) and membership of
				// the sender (-2), with Integer.MAX_VALUE exempt from membership.
				if (!groupStore.isGroupFresh(groupId) || group == null)
				{
					this.send(new ByteWriter((short)0x15f, (byte)-1));
				}
				else if (this.employeeId == Integer.MAX_VALUE || group.containsMember(this.employeeId))
				{
					groupStore.touchGroup(groupId);
					TextMessage2 rt = new TextMessage2();
					rt.groupID = groupId;
					rt.groupInfo = group;
					rt.senderID = this.employeeId;
					rt.content = content;
					messageStore.saveMessage(rt);
					sendToEmployees(rt, group.listMembers);
				}
				else
				{
					this.send(new ByteWriter((short)0x15f, (byte)-2));
				}
				return true;
			}
			case 0x160:
			{
				final int groupId = reader.readInt();
				final int lastMgid = reader.readInt();
				final String content = reader.readString();
				if (!reader.isAtEnd()) return false;
				// Here the second int selects the group and the first int is the id of the
				// forwarded message, whose stored time is copied into validateTime.
				final GroupInfo group = groupStore.getGroup(lastMgid);
				if (!groupStore.isGroupFresh(lastMgid) || group == null)
				{
					this.send(new ByteWriter((short)0x161, (byte)-1));
				}
				else if (this.employeeId == Integer.MAX_VALUE || group.containsMember(this.employeeId))
				{
					groupStore.touchGroup(lastMgid);
					ForwardMessage2 rt = new ForwardMessage2();
					rt.groupID = lastMgid;
					rt.groupInfo = group;
					rt.senderID = this.employeeId;
					rt.forwardMgID = groupId;
					rt.validateTime = messageStore.getMessageTime(groupId);
					rt.content = content;
					messageStore.saveMessage(rt);
					sendToEmployees(rt, group.listMembers);
				}
				else
				{
					this.send(new ByteWriter((short)0x161, (byte)-2));
				}
				return true;
			}
			case 0x162:
			{
				final int groupId = reader.readInt();
				final int lastMgid = reader.readInt();
				final String emoji = reader.readString();
				if (!reader.isAtEnd()) return false;
				// As in the forward case, the second int selects the group and the first is the
				// quoted message id; the string read as emoji is stored as the content.
				final GroupInfo group = groupStore.getGroup(lastMgid);
				if (!groupStore.isGroupFresh(lastMgid) || group == null)
				{
					this.send(new ByteWriter((short)0x163, (byte)-1));
				}
				else if (this.employeeId == Integer.MAX_VALUE || group.containsMember(this.employeeId))
				{
					groupStore.touchGroup(lastMgid);
					QuoteMessage2 rt = new QuoteMessage2();
					rt.groupID = lastMgid;
					rt.groupInfo = group;
					rt.senderID = this.employeeId;
					rt.quoteID = groupId;
					rt.validateTime = messageStore.getMessageTime(groupId);
					rt.content = emoji;
					messageStore.saveMessage(rt);
					sendToEmployees(rt, group.listMembers);
				}
				else
				{
					this.send(new ByteWriter((short)0x163, (byte)-2));
				}
				return true;
			}
			case 0x164:
			{
				final int groupId = reader.readInt();
				final int lastMgid = reader.readInt();
				final String emoji = reader.readString();
				if (!reader.isAtEnd()) return false;
				// The second int selects the group and the first is the id of the message reacted
				// to.
				final GroupInfo group = groupStore.getGroup(lastMgid);
				if (!groupStore.isGroupFresh(lastMgid) || group == null)
				{
					this.send(new ByteWriter((short)0x165, (byte)-1));
				}
				else if (this.employeeId == Integer.MAX_VALUE || group.containsMember(this.employeeId))
				{
					groupStore.touchGroup(lastMgid);
					GroupReactMessage rt = new GroupReactMessage();
					rt.groupID = lastMgid;
					rt.groupInfo = group;
					rt.senderID = this.employeeId;
					rt.reactID = groupId;
					rt.validateTime = messageStore.getMessageTime(groupId);
					rt.emoji = emoji;
					messageStore.saveMessage(rt);
					sendToEmployees(rt, group.listMembers);
				}
				else
				{
					this.send(new ByteWriter((short)0x165, (byte)-2));
				}
				return true;
			}
			case 0x166:
			{
				// Header 0x166 is accepted and ignored.
				return true;
			}
			// Relays a text to the sessions of the given employee id, stamped with this employee
			// id, this session's id and the current time in milliseconds.
			case 0x320:
			{
				final String message = reader.readString();
				final int player = reader.readInt();
				ByteWriter reply = new ByteWriter((short)0x321);
				reply.writeInt(this.employeeId);
				reply.writeShort(this.id);
				reply.writeString(message);
				reply.writeLong(System.currentTimeMillis());
				sendEmployeeId(reply, player);
				return true;
			}
			case 0x322:
			{	
				final int playerId = reader.readInt();
				if (!reader.isAtEnd()) return false;
				// Sends this employee's id under 0x323 to the sessions of the given employee.
				ByteWriter reply = new ByteWriter((short)0x323);
				reply.writeInt(this.employeeId);
				sendEmployeeId(reply, playerId);
				return true;
			}
			case 0x324:
			{
				// session is a session id, not an employee id, so the reply goes to that one
				// session.
				final short session = reader.readShort();
				final boolean flag = reader.readBoolean();
				final String msg = reader.readString();
				if (!reader.isAtEnd()) return false;
				ByteWriter reply = new ByteWriter((short)0x325);
				reply.writeBoolean(flag);
				reply.writeString(msg);
				reply.writeShort(this.id);
				sendTo(session, reply);
				// When flag is set, the employee behind that session is also announced under 0x323
				// to this user's other sessions, as chosen by SameUserFilter.
				if (flag)
				{
					final ProtocolHandler handler = getHandler(session);
					if (handler instanceof EmployeeHandler)
					{
						EmployeeHandler e2 = (EmployeeHandler)handler;
						ByteWriter reply2 = new ByteWriter((short)0x323);
						reply2.writeInt(e2.employeeId);
						sendFiltered(reply2, new SameUserFilter(this));
					}
				}
				return true;
			}
			case 0x326:
			{
				final String text = reader.readString();
				final short playerId = reader.readShort();
				if (!reader.isAtEnd()) return false;
				// Relays the text to one session by its short id, tagged with this session's id.
				ByteWriter reply = new ByteWriter((short)0x327);
				reply.writeString(text);
				reply.writeShort(this.id);
				sendTo(playerId, reply);
				return true;
			}
			case 0x328:
			{
				final short players = reader.readShort();
				if (!reader.isAtEnd()) return false;
				// Sends only this session's id to the session named by the short.
				ByteWriter reply = new ByteWriter((short)0x329);
				reply.writeShort(this.id);
				sendTo(players, reply);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Builds a packet for each side's point of view and sends each through a matcher keyed by that
	 * side's id, so the sender's and the receiver's sessions get separate copies.
	 */
	private static void notifyDirectPair(final PrivateMessage message, final int senderID, final int receiverID) {
		sendFiltered(message.toPacket(senderID), new IntFieldMatcher(senderID));
		sendFiltered(message.toPacket(receiverID), new IntFieldMatcherAlt(receiverID));
	}
	
	@Override
	public final void onConnect() {
		// Presence is broadcast only when isDuplicateSession returns false; onDisconnect applies
		// the same test.
		if (!isDuplicateSession()) broadcast(id, createEmployeeMessage(employeeId, true));
		
		ByteWriter reply = new ByteWriter((short)0x3e6);
		// Two-byte placeholder for the count, filled in after the loop.
		reply.writeShort((short)0);
		short x = 0;
		// Scans each session slot up to the manager's capacity, skipping this session's own id,
		// and writes the employee id of each slot holding an EmployeeHandler; empty slots and
		// other handler types are left out.
		for (short i = 0; i < (short)sessionManager.capacity; ++i)
		{
			final ProtocolHandler handler = i != id ? getHandler(i) : null;
			if (handler instanceof EmployeeHandler)
			{
				final int playerId = ((EmployeeHandler)handler).employeeId;
				reply.writeInt(playerId);
				++x;
			}
		}
		
		// Patch the leading count placeholder with the number of ids written
		byte b = (byte)(x >>> 8);
		// The count is stored high byte first, so 300 ids give the bytes 0x01 and 0x2C.
		reply.buffer[0] = b;
		b = (byte)x;
		reply.buffer[1] = b;
		send(reply);
	}
	
	@Override
	public final void onDisconnect() {
		if (!isDuplicateSession()) broadcast(id, createEmployeeMessage(employeeId, false));
	}
}
