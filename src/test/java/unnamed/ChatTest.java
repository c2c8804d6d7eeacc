package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The chat: websocket login, private and group messages, chat files and history. */
class ChatTest {

	static int port;

	@BeforeAll
	static void start() throws Exception {
		TestServer.start();
		port = TestServer.privatePort;
	}

	/** A new employee and a token for it (permission bit 1 opens the history routes). */
	static String[] employee(String name) {
		EmployeeRecord2 e = new EmployeeRecord2();
		e.employeeID = EmployeeAccountStore.getInstance().registerAccount(name + System.nanoTime(), "pw");
		e.permission = 1;
		return new String[] { String.valueOf(e.employeeID), TokenCodec.getInstance().encodeToken(e, 600000L) };
	}

	/** A websocket client: frames are header (2 bytes) + data, as WebSocketSession speaks them. */
	static final class Ws implements WebSocket.Listener {
		final BlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
		ByteArrayOutputStream part = new ByteArrayOutputStream();
		WebSocket ws;
		int id;

		static Ws open() throws Exception {
			Ws c = new Ws();
			c.ws = HttpClient.newHttpClient().newWebSocketBuilder()
					.buildAsync(URI.create("ws://127.0.0.1:" + port + "/websocket"), c).get(5, TimeUnit.SECONDS);
			return c;
		}

		/** Connects and logs in; returns the login reply. */
		static Ws login(String[] employee) throws Exception {
			Ws c = open();
			c.next(0x7FFF);
			c.id = Integer.parseInt(employee[0]);
			ByteWriter w = new ByteWriter((short) 3);
			w.writeString(employee[1]);
			w.writeShort((short) 0);
			c.send(w);
			ByteReader r = c.next(4);
			assertTrue(r.readBoolean());
			assertEquals(c.id, r.readInt());
			c.next(981);
			return c;
		}

		@Override
		public CompletionStage<?> onBinary(WebSocket w, ByteBuffer data, boolean last) {
			byte[] b = new byte[data.remaining()];
			data.get(b);
			part.writeBytes(b);
			if (last) {
				frames.add(part.toByteArray());
				part = new ByteArrayOutputStream();
			}
			w.request(1);
			return null;
		}

		void send(ByteWriter w) {
			byte[] p = new byte[2 + w.size];
			p[0] = (byte) (w.tag >> 8);
			p[1] = (byte) w.tag;
			if (w.size > 0) {
				System.arraycopy(w.buffer, 0, p, 2, w.size);
			}
			ws.sendBinary(ByteBuffer.wrap(p), true).join();
		}

		/** The next frame with this header; other frames (presence 999, 0x3e6 …) are skipped. */
		ByteReader next(int header) throws InterruptedException {
			long end = System.currentTimeMillis() + 5000;
			while (System.currentTimeMillis() < end) {
				byte[] f = frames.poll(100, TimeUnit.MILLISECONDS);
				if (f != null && (short) (((f[0] & 0xFF) << 8) | (f[1] & 0xFF)) == (short) header) {
					return new ByteReader(f, f.length);
				}
			}
			throw new AssertionError("no frame " + header);
		}

		/** The next stored-message packet (99) of this type: r is left at the body after the group/receiver id. */
		ByteReader message(int type, int[] idOut) throws InterruptedException {
			while (true) {
				ByteReader r = next(99);
				r.readShort();
				int messageID = r.readInt();
				r.readLong();
				r.readInt();
				if (r.readByte() == type) {
					idOut[0] = messageID;
					idOut[1] = r.readInt();
					return r;
				}
			}
		}
	}

	static ByteWriter w(int header, Object... values) {
		ByteWriter w = new ByteWriter((short) header);
		for (Object v : values) {
			if (v instanceof Integer) w.writeInt((Integer) v);
			else if (v instanceof Short) w.writeShort((Short) v);
			else if (v instanceof Boolean) w.writeBoolean((Boolean) v);
			else w.writeString((String) v);
		}
		return w;
	}

	static String owner() {
		return TestServer.ownerToken();
	}

	@Test
	void connectGivesSlotAndEmployeeLogsIn() throws Exception {
		Ws a = Ws.open();
		ByteReader hello = a.next(0x7FFF);
		short slot = hello.readShort();
		assertTrue(slot >= 0);
		String[] e = employee("login");
		a.send(w(3, e[1], (short) 0));
		ByteReader r = a.next(4);
		assertTrue(r.readBoolean());
		assertEquals(Integer.parseInt(e[0]), r.readInt());
		// a second device of the same employee is told the slot of the first one
		Ws again = Ws.open();
		again.next(0x7FFF);
		again.send(w(3, e[1], (short) 0));
		ByteReader r2 = again.next(4);
		assertTrue(r2.readBoolean());
		r2.readInt();
		assertEquals(slot, r2.readShort());
		String page = TestServer.get(port, "realtime").body();
		assertTrue(page.contains("ChatSession") && page.contains("\\\"EmployeeID\\\":" + e[0]), page);
	}

	@Test
	void loginWithUnknownTokenIsRefused() throws Exception {
		Ws a = Ws.open();
		a.next(0x7FFF);
		a.send(w(3, "not-a-token", (short) 0));
		ByteReader r = a.next(4);
		assertFalse(r.readBoolean());
		assertEquals(1, r.readByte());
	}

	@Test
	void privateMessagesReachBothSides() throws Exception {
		Ws a = Ws.login(employee("a")), b = Ws.login(employee("b"));
		int[] id = new int[2];
		a.send(w(0xc8, b.id, "hello"));
		assertEquals("hello", b.message(1, id).readString());
		a.message(1, new int[2]);
		int text = id[0];
		b.send(w(0xcc, text, a.id, "quoted"));
		assertEquals(text, a.message(2, id).readInt());
		a.send(w(0xca, text, b.id, "fwd"));
		assertEquals(text, b.message(3, id).readInt());
		b.send(w(0xce, text, a.id, ":)"));
		ByteReader react = a.message(4, id);
		assertEquals(text, react.readInt());
		react.readLong();
		assertEquals(":)", react.readString());
		a.send(w(0x128, text, "edited"));
		ByteReader edit = b.message(5, id);
		assertEquals(text, edit.readInt());
		assertEquals("edited", edit.readString());
		b.send(w(0x126, text, true));
		ByteReader read = a.message(6, id);
		assertEquals(text, read.readInt());
		assertTrue(read.readBoolean());
		// only the sender may edit a message
		b.send(w(0x128, text, "not mine"));
		assertEquals(-1, b.next(0x129).readByte());
	}

	@Test
	void offlineReceiverGetsMessagesOnNextLogin() throws Exception {
		Ws a = Ws.login(employee("sender"));
		String[] c = employee("offline");
		a.send(w(0xc8, Integer.parseInt(c[0]), "while you were away"));
		a.message(1, new int[2]);
		Ws later = Ws.open();
		later.next(0x7FFF);
		later.send(w(3, c[1], (short) 0));
		later.next(4);
		ByteReader stored = later.next(980);
		stored.readInt();
		stored.readLong();
		assertEquals(a.id, stored.readInt());
		assertEquals(1, stored.readByte());
		stored.readInt();
		assertEquals("while you were away", stored.readString());
	}

	@Test
	void groupMessagesReachTheMembersOnly() throws Exception {
		String[] ea = employee("ga");
		Ws a = Ws.login(ea), b = Ws.login(employee("gb"));
		String[] ec = employee("gc");
		Ws c = Ws.login(ec);
		int[] id = new int[2];
		a.send(w(0x12c, "team", (short) 1, b.id));
		b.message(100, id);
		int group = id[1];
		a.send(w(0x15e, group, "hi team"));
		assertEquals("hi team", b.message(51, id).readString());
		int text = id[0];
		b.send(w(0x162, text, group, "q"));
		assertEquals(text, a.message(52, id).readInt());
		b.send(w(0x160, text, group, "f"));
		assertEquals(text, a.message(53, id).readInt());
		b.send(w(0x164, text, group, "+1"));
		assertEquals(text, a.message(54, id).readInt());
		a.send(w(0x128, text, "hi all"));
		ByteReader edit = b.message(55, id);
		assertEquals(text, edit.readInt());
		assertEquals("hi all", edit.readString());
		b.send(w(0x126, text, true));
		assertEquals(text, a.message(56, id).readInt());
		c.send(w(0x15e, group, "let me in"));
		assertEquals(-2, c.next(0x15f).readByte());

		String info = TestServer.post(port, "api/chat/group-info?groupID=" + group, "", "token-employee", ea[1]).body();
		assertTrue(info.contains("\"name\":\"team\""), info);
		info = TestServer.post(port, "api/chat/group-info?groupID=" + group, "", "token-employee", ec[1]).body();
		assertTrue(info.contains("Permission denied"), info);
		assertTrue(TestServer.postBytes(port, "api/chat/group-icon/set?groupID=" + group, new byte[] { 1, 2, 3 }, "token-employee", ea[1]).body().contains("\"status\":1"));
		b.message(102, id);
		assertEquals(group, id[1]);
		HttpResponse<String> icon = TestServer.get(port, "api/chat/group-icon/get?groupID=" + group);
		assertEquals(3, icon.body().length());
		assertTrue(TestServer.postBytes(port, "api/chat/group-icon/set?groupID=" + group, new byte[] { 9 }, "token-employee", ec[1]).body().contains("Permission denied"));
	}

	@Test
	void uploadedFilesAreSentAndServedByMessageId() throws Exception {
		String[] ea = employee("fa");
		Ws b = Ws.login(employee("fb"));
		String r = TestServer.postBytes(port, "api/chat/upload-1v1?receiverID=" + b.id + "&fileDescription=a.txt", "file-1".getBytes(), "token-employee", ea[1]).body();
		assertTrue(r.contains("\"status\":1"), r);
		int[] id = new int[2];
		ByteReader m = b.message(8, id);
		assertEquals(6, m.readInt());
		assertEquals("a.txt", m.readString());
		assertEquals("file-1", TestServer.get(port, "api/chat/file?messageID=" + id[0]).body());

		Ws a = Ws.login(ea);
		a.send(w(0x12c, "files", (short) 1, b.id));
		b.message(100, id);
		r = TestServer.postBytes(port, "api/chat/upload-group?groupID=" + id[1], "file-2".getBytes(), "token-employee", ea[1]).body();
		assertTrue(r.contains("\"status\":1"), r);
		b.message(58, id);
		assertEquals("file-2", TestServer.get(port, "api/chat/file?messageID=" + id[0]).body());

		assertTrue(TestServer.postBytes(port, "api/chat/upload-1v1?receiverID=" + b.id, new byte[0], "token-employee", ea[1]).body().contains("Null"));
		assertTrue(TestServer.postBytes(port, "api/chat/upload-1v1?receiverID=99999", "x".getBytes(), "token-employee", ea[1]).body().contains("Not Found"));
		assertTrue(TestServer.postBytes(port, "api/chat/upload-group?groupID=99999", "x".getBytes(), "token-employee", ea[1]).body().contains("Not Found"));
	}

	@Test
	void historyByRangeAndByEmployee() throws Exception {
		String[] ea = employee("ha");
		Ws a = Ws.login(ea);
		a.send(w(0xc8, Integer.MAX_VALUE, "to the owner"));
		a.message(1, new int[2]);
		BaseHandler.appConfig.viewChat = true;
		String range = TestServer.post(port, "api/chat/range", "", "token-owner", owner()).body();
		assertTrue(range.contains("to the owner"), range);
		String mine = TestServer.post(port, "api/chat/employee?employeeID=" + a.id + "&feVersionChat=-1", "", "token-employee", ea[1]).body();
		assertTrue(mine.contains("to the owner"), mine);
		// the owner's login replays its list, whose first entry was lost before (counter left at 0)
		Ws o = Ws.open();
		o.next(0x7FFF);
		o.send(w(1, owner(), (short) -1));
		assertTrue(o.next(2).readBoolean());
		ByteReader stored = o.next(980);
		stored.readInt();
		stored.readLong();
		assertEquals(a.id, stored.readInt());
		assertTrue(TestServer.post(port, "api/chat/range", "").body().contains("Token is null"));
		BaseHandler.appConfig.viewChat = false;
		assertTrue(TestServer.post(port, "api/chat/range", "", "token-owner", owner()).body().contains("Permission denied"));
		BaseHandler.appConfig.viewChat = true;
	}

	@Test
	void messageStoreResumesFromItsFiles() throws Exception {
		Ws a = Ws.login(employee("resume"));
		int[] id = new int[2];
		a.send(w(0xc8, a.id, "kept"));
		a.message(1, id);
		MessageStore reopened = new MessageStore();
		assertEquals(DataStore.data.nextMessageID, reopened.nextMessageID);
		assertEquals("kept", ((TextMessage) reopened.getMessage(id[0])).content);
	}

	/** Connects as the chat page's script does: answers the key frame, then reads its slot. */
	static Ws page() throws Exception {
		Ws c = Ws.open();
		byte[] k = c.frames.poll(5, TimeUnit.SECONDS);
		assertEquals(8, k.length);
		c.ws.sendBinary(ByteBuffer.wrap(new byte[] { (byte) (k[0] ^ k[5]), (byte) (k[1] ^ k[5]), (byte) (k[2] ^ k[5]), (byte) (k[3] ^ k[5]), (byte) (k[4] ^ k[5]), (byte) (k[6] ^ k[5]), (byte) (k[7] ^ k[5]) }), true).join();
		c.id = c.next(0x7FFF).readShort();
		return c;
	}

	/** The strings of the next history packet (100). */
	static List<String> history(Ws c) throws Exception {
		ByteReader r = c.next(100);
		List<String> lines = new ArrayList<>();
		for (int i = r.readInt(); i > 0; i--) {
			lines.add(r.readString());
		}
		return lines;
	}

	@Test
	void chatPageChats() throws Exception {
		HttpResponse<String> page = TestServer.get(port, "websocket");
		assertEquals(200, page.statusCode());
		assertTrue(page.body().contains("new WebSocket(\"ws://\"+_ip+\":\"+_port+\"/websocket\")"));
		Ws a = page(), b = page();
		assertNotEquals(a.id, b.id);
		history(a);
		history(b);
		a.send(w(222, "from a"));
		String line = b.next(223).readString();
		assertTrue(line.endsWith("(" + a.id + ") : from a"), line);
		assertEquals(line, a.next(223).readString());
		b.send(w(111, "Bob"));
		b.send(w(222, "from b"));
		assertEquals("Bob(" + b.id + ") : from b", a.next(223).readString());
		assertEquals("Bob(" + b.id + ") : from b", b.next(223).readString());
		List<String> lines = history(page());
		assertTrue(lines.indexOf(line) >= 0 && lines.indexOf(line) < lines.indexOf("Bob(" + b.id + ") : from b"), lines.toString());
	}
}
