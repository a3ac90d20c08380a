/*
 * Reads and deletes the per-user Aa39 message entries, and turns the rows of caller-supplied SQL
 * into (msg, id) message rows. Entries have weekday flags, date and time windows, and either a
 * date kind or an SQL kind (aa39acompdt). getMensagensPainel runs the SQL, and getMensagem then
 * calls traduzMensagem for each chosen row to fill a MultiMap. The field atalhosDaMsg caches the
 * placeholder numbers of one template, so every call on the same instance shares it. Each public
 * method opens its own session and closes it in a finally block.
 */
package sam.dao.cas;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.cas.base.Aa39DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.util.MultiMap;
import sam.orm.Query;
import sam.orm.ResultSetControl;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa39;

public class Aa39DAO extends Aa39DAOBase {	
	/**
	 * Holds the placeholder numbers parsed from the current template, in the order they were
	 * found; null means the template has not been parsed yet.
	 */
	private List<Integer> atalhosDaMsg;

	/**
	 * Lists the logged-in user's entries flagged for today's weekday. With anteriores false, it
	 * keeps entries where the current date and time fall inside both windows and aa39acompdt = 0.
	 * With anteriores true, it keeps entries that started before now and have aa39acompdt = 1.
	 */
	public ListResultSet findPainelByUser(boolean anteriores) {
		Session session = null;
		try {
			String diaSemanaQuery = "";
			String query;

			// A single calendar snapshot supplies the weekday, the date and the time, so all three
			// filters refer to the same instant.
			Calendar c = new GregorianCalendar();

			// Picks the flag column for today, so on a Wednesday the filter becomes " AND aa39qua
			// = 1 "; all seven DAY_OF_WEEK values have a case.
			switch (c.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.SUNDAY:	diaSemanaQuery = " AND aa39dom = 1 "; break;
			case Calendar.MONDAY:	diaSemanaQuery = " AND aa39seg = 1 "; break;
			case Calendar.TUESDAY:	diaSemanaQuery = " AND aa39ter = 1 "; break;
			case Calendar.WEDNESDAY:diaSemanaQuery = " AND aa39qua = 1 "; break;
			case Calendar.THURSDAY:	diaSemanaQuery = " AND aa39qui = 1 "; break;
			case Calendar.FRIDAY:	diaSemanaQuery = " AND aa39sex = 1 "; break;
			case Calendar.SATURDAY:	diaSemanaQuery = " AND aa39sab = 1 "; break;
			}

			String acompAnterResto = "";
			String acompAnterTipo;

			if (anteriores) {
				// An entry started earlier either on an earlier date, or on today's date at an
				// earlier time; equal date and time is excluded.
				acompAnterTipo = 
					" AND " +
					    "(" +
					    	"(aa39dti < :diaHoje) OR (aa39dti = :diaHoje AND aa39hi < :horaHoje)" +
					    ") " +
					    "AND aa39acompdt = 1 ";
			} else {
				// Both BETWEEN tests are inclusive at each end, and the time window is tested
				// separately from the date window.
				acompAnterTipo = 
					" AND :diaHoje BETWEEN aa39dti AND aa39dtf" +
					" AND :horaHoje BETWEEN aa39hi AND aa39hf" +
					" AND aa39acompdt = 0";
			}

			session = openSession();
			query = 
					"Select aa39id, aa39msg, aa39sql, " +
						   "aa39ctrlreg, aa39ctrlmsg, aa39acomp, " +
						   "aa39acomptabela, aa39acompid, aa39acompdt, aa39acompunic " +
						   "from Aa39 " +
						   "where aa39user = :userId " + acompAnterTipo +
						   diaSemanaQuery;

			Query atalhos = session.createQuery(query);
			atalhos.setParametro("userId", getVariaveisDoSistema().getUsuarioLogado().getAa30id());
			atalhos.setParametro("diaHoje", c.getTime());
			// The time of day is built from the same milliseconds as diaHoje, as a java.sql.Time.
			atalhos.setParametro("horaHoje", new Time(c.getTimeInMillis()));

			return atalhos.getListResultSet();
		} catch (Exception e) {
			// Any failure, including a missing logged-in user, is wrapped in BancoDadosException,
			// and the finally block still closes the session.
			throw new BancoDadosException("Erro ao localizar todos os registros da tabela " +
										  "Aa39 por usuário", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Finds date-kind tracking entries (aa39acomp = 1, aa39acompdt = 1) for a table name, matched
	 * case-insensitively because both sides are upper-cased. A null acompchave fails inside the
	 * try, so it surfaces as a BancoDadosException.
	 */
	public ListResultSet findAcompanhamentosData(String acompchave)
			throws BancoDadosException {
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT aa39id, aa39dti, aa39hi, aa39msg FROM aa39 " +
					"WHERE UPPER(aa39acomptabela) = :tabela AND aa39acomp = 1 AND aa39acompdt = 1");
			query.setParametro("tabela", acompchave.toUpperCase());
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os acompanhamentos por data", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Same table filter as the date-kind lookup, but for SQL-kind entries (aa39acompdt = 0), and
	 * it returns the stored SQL instead of the start date and time.
	 */
	public ListResultSet findAcompanhamentosSQL(String acompchave)
			throws BancoDadosException {
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT aa39id, aa39sql, aa39msg FROM aa39 " +
					"WHERE UPPER(aa39acomptabela) = :tabela AND aa39acomp = 1 AND aa39acompdt = 0");
			query.setParametro("tabela", acompchave.toUpperCase());
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os acompanhamentos por SQL", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Returns every Aa39 row of one user, mapped to Aa39 entities.
	 */
	public List<Aa39> findByUser(Long userId) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT * FROM Aa39 " +
					"WHERE aa39user = :idUser");
			query.setParametro("idUser", userId);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os registros da tabela " +
										  "Aa39 por usuário", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Runs a caller-supplied query only to prove that it executes, and discards the result. Errors
	 * reach the caller unwrapped. The session is opened before the try, so a failure to open
	 * leaves nothing to close.
	 */
	public void testaConsultaPersonalizada(String consulta) throws Exception {
	
		Session ses = openSession();
		
		try	{
			Query query = ses.createQuery(consulta);	
			query.getListResultSet();
		}
		
		finally {
			ses.close();
		}
		
	}

	/**
	 * Deletes all entries of one user in a single transaction; any failure rolls back before it is
	 * rethrown as BancoDadosException.
	 */
	public void deleteByUser(Long ideUser) {
		Session session = null;
		
		try	{
			session = openSession();
			session.beginTransaction();
		
			Query query = session.createQuery("DELETE FROM Aa39 WHERE aa39user = :idUser");
			query.setParametro("idUser", ideUser);
			query.executeUpdate();

			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar registros da tabela Aa39(Painel) por "
					+ "usuário.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Runs sql and collects messages into a MultiMap with columns msg and id. semRegistro 1 adds
	 * msgAtalho with id 0 when there are no rows, and 2 adds nothing when there are rows.
	 * modoAtalho 0 takes the first row, 1 the last row with id 0, and any other value every row.
	 * Errors are not wrapped.
	 */
	public MultiMap getMensagensPainel(String sql, int semRegistro, int modoAtalho, String msgAtalho,
			String tabela) throws Exception {

		MultiMap atalhos = new MultiMap("msg, id");
		ResultSetControl rstControl = null;
		Session sessao = null;

		try {
			sessao = openSession();
			rstControl = sessao.createQuery(sql).getResultSetControl();

			getMensagem(rstControl, semRegistro, modoAtalho, atalhos, msgAtalho, tabela);
		} finally {
			if (rstControl != null) {
				rstControl.close();
			}
			if (sessao != null) {
				sessao.close();
			}
		}

		return atalhos;
	}

	private void getMensagem (ResultSetControl rstControl, int semRegistro, int modoAtalho, MultiMap atalhos,
			String msgAtalho, String tabela) throws Exception {
		// Clears the cache so this call's msgAtalho is parsed afresh, and not replaced with the
		// numbers of a template from an earlier call.
		atalhosDaMsg = null;
		// This first next() both tests for rows and positions the cursor on the first row, which
		// the branches below read.
		boolean temRegistro = rstControl.next();
		
		if (!temRegistro) {
			if (semRegistro == 1) {
				// With no row to read, the template is added as is, with no placeholder
				// substitution.
				atalhos.addRow(msgAtalho, 0L);
			}
		} else if (semRegistro == 2) {
			return;
		} else if (modoAtalho == 0) {
			// The id comes from the column named tabela + "id", so tabela "aa30" reads aa30id; a
			// null tabela gives 0.
			atalhos.addRow(
					traduzMensagem(rstControl, msgAtalho),
					tabela == null ? 0L : rstControl.getLong(tabela + "id").longValue());
		} else if (modoAtalho == 1) {
			// Jumps to the last row; in this mode the id is always 0.
			rstControl.last();

			atalhos.addRow(
					traduzMensagem(rstControl, msgAtalho),
					0L);
		} else {
			// The first row is already current from the earlier next(), so it is added before the
			// loop, which would otherwise skip it.
			atalhos.addRow(
					traduzMensagem(rstControl, msgAtalho),
					tabela == null ? 0L : rstControl.getLong(tabela + "id").longValue());

			while (rstControl.next()) {
				atalhos.addRow(
						traduzMensagem(rstControl, msgAtalho),
						tabela == null ? 0L : rstControl.getLong(tabela + "id").longValue());
			}
		}

	}

	/**
	 * Replaces each $N in the template with column N of the current row, counting from 1 (index
	 * N-1). SQL null becomes "null", and a read failure becomes "!ERRO!" in quotes. For example,
	 * "Pedido $1 total $2" with a row (15, 3.5) gives "Pedido 15 total 3.5". A template without
	 * "$" is returned unchanged, apart from truncation.
	 */
	private String traduzMensagem(ResultSetControl rstControl, String msgAtalho) {
		if (msgAtalho.contains("$")) {
			String novaMsgAtalho = msgAtalho;
			
			// The placeholder numbers are the same for every row, so they are parsed once per
			// getMensagem call and reused.
			if (atalhosDaMsg == null) {
				atalhosDaMsg = new ArrayList<Integer>();
	
				for (int i = msgAtalho.indexOf("$"); i != -1; i = msgAtalho.indexOf("$", i+1)) {
					int numeroAtalho = getNumeroInMsg(msgAtalho, i);
	
					// Scanning stops at the first "$" not followed by a digit, so in "x $ $2" the
					// second placeholder is never registered.
					if (numeroAtalho == 0) {
						break;
					}
	
					atalhosDaMsg.add(numeroAtalho);
				}
			}
	
			for (Integer atalho : atalhosDaMsg) {
				try {
					// String.replace replaces every literal occurrence of "$" + N, so a repeated
					// placeholder is filled everywhere in one pass.
					novaMsgAtalho = novaMsgAtalho.replace(
							"$" + atalho,
							rstControl.getNoTypeObject(atalho - 1) == null ?
									"null" :
									rstControl.getNoTypeObject(atalho - 1).toString());
				} catch (Exception e) {
					novaMsgAtalho = novaMsgAtalho.replace("$" + atalho, "\"!ERRO!\"");
				}
			}

			msgAtalho = novaMsgAtalho;
		}

		// A message longer than 300 characters is cut to its first 299 characters.
		return msgAtalho.length() > 300 ? msgAtalho.substring(0, 299) : msgAtalho;
	}

	/**
	 * Reads the run of decimal digits that starts just after the "$" at posicaoIndexOf. In "a$12b"
	 * with position 1, it reads '1' and '2', stops at 'b', and returns 12. No digits, or a run too
	 * long to fit an int, gives 0.
	 */
	private static int getNumeroInMsg(String msgAtalho, int posicaoIndexOf) {
		String numberFinal = "";
		
		while (msgAtalho.length() > posicaoIndexOf + 1) {
			int number;

			try {
				// The pre-increment steps past the "$" before the first digit is read; a non-digit
				// fails the parse and ends the loop.
				number = Integer.parseInt(String.valueOf(msgAtalho.charAt(++posicaoIndexOf)));
			} catch (Exception e) {
				break;
			}

			numberFinal += number;
		}

		try {
			return Integer.parseInt(numberFinal);
		} catch (Exception e) {
			return 0;
		}
	}

}
