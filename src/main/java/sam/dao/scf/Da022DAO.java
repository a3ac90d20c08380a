/*
 * Queries and aggregates over Da022 rows, each tied to a Da02 document through da022docum and to a
 * bank through da022banco, covering movement numbers, remittance numbers, nosso número values and
 * remittance or return dates. Every method opens its own session, runs one query built from SQL
 * text with named parameters, and closes the session in finally, so no state is shared between
 * calls. Most queries that join Da02 append getWherePadrao("AND", Da02.class) for the standard
 * filter on Da02. The rp flag is always bound against da02rp as 0 when true and 1 when false.
 * Failures are wrapped in BancoDadosException, except in getIntegracaoByMovimentoAndBanco, which
 * has no catch block.
 */
package sam.dao.scf;

import java.util.Date;
import java.util.List;

import sam.dao.scf.base.Da022DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da02;
import sam.vo.scf.Da022;

public class Da022DAO extends Da022DAOBase {

	/**
	 * Returns the highest movement number recorded for the document on the given bank. SQL MAX
	 * yields null when no row matches, and that is turned into 0, so a document never moved with
	 * that bank gets 0 rather than null.
	 */
	public Integer findMaxMovimentoByDocAndBanco( Long idDoc, Long idBanco ) throws BancoDadosException {
		Session session = null;
		try {
			session		= this.openSession();

			Query	query	=	session.createQuery("SELECT MAX(da022movim) " +
									"FROM Da022 " +
									"INNER JOIN Da02 ON da02id = da022docum " +
									"WHERE " +
										"da022docum = :da02id " +
									"AND da022banco = :ab45id " +
									this.getWherePadrao("AND", Da02.class));

			query.setParametro("da02id", idDoc);
			query.setParametro("ab45id", idBanco);

			Integer maxMovim = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			return maxMovim != null ? maxMovim.intValue() : 0;
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao encontrar movimento pelo documento e banco - Da022.", e);
		} finally {
			this.closeSession(session);
		}
	}

	public Da022 findByDoctoAndMovimento( Long da02id, Integer da022movim ) throws BancoDadosException {
		Session session = null;
		try {
			// With a null movement the filter is left out, and the newest row of the document on
			// any movement is returned.
			String where = da022movim == null ? "" : "AND da022movim = :movim";
			session		= this.openSession();

			Query	query	=	session.createQuery("" +
									"SELECT * " +
									"FROM Da022 " +
									" WHERE da022docum = :da02id " + where + " ORDER BY da022id DESC" );

			query.setParametro("da02id", da02id);
			if ( da022movim != null )
				query.setParametro("movim", da022movim);
			
			// Together with ORDER BY da022id DESC, limiting to one row picks the row with the
			// highest id; for example, ids 7 and 12 for the same document give row 12.
			query.setMaxResults( 1 );
			return (Da022)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao selecionar última integração criada para o documento e movimento - Da022.", e);
		} finally {
			this.closeSession(session);
		}
	}
	
	/**
	 * Looks for the document's row that has no remittance date yet, optionally restricted to one
	 * movement. There is no ORDER BY or row limit here, so the result is whatever getUniqueResult
	 * gives for the rows matched.
	 */
	public Da022 findByDoctoAndMovimentoSemDtRemessa( Long da02id, Integer da022movim ) throws BancoDadosException {
		Session session = null;
		try {
			String where = da022movim == null ? "" : "AND da022movim = :movim";
			session		= this.openSession();

			Query	query	=	session.createQuery("" 
									+ "SELECT * FROM Da022" 
									+ " WHERE da022docum = :da02id " + where 
									+ " AND da022dtrem IS NULL " );

			query.setParametro("da02id", da02id);
			if ( da022movim != null )
				query.setParametro("movim", da022movim);
			
			return (Da022)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao selecionar integração sem remessa - Da022.", e);
		} finally {
			this.closeSession(session);
		}
	}
	
	
	/**
	 * Has the same query shape as findByDoctoAndMovimento: it returns the newest row by da022id
	 * for the document, with the movement filter only when da022movim is not null.
	 */
	public Da022 findUltimaIntegracaoByMovimento( Long da02id, Integer da022movim ) throws BancoDadosException {
		Session session = null;
		try {
			session	= this.openSession();
			
			// The leading and trailing spaces keep the clause apart from :da02id and from ORDER
			// BY. When the clause is empty, the space after :da02id does that job.
			String where = da022movim == null ? "" : " AND da022movim = :movim ";
			Query	query	=	session.createQuery("" 
									+ "SELECT * FROM Da022" 
									+ " WHERE da022docum = :da02id " 
									+ where
									+ "ORDER BY da022id DESC");

			query.setParametro("da02id", da02id);
			if ( da022movim != null )
				query.setParametro("movim", da022movim);
			
			query.setMaxResults( 1 );
			return (Da022)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao selecionar integração sem retorno - Da022.", e);
		} finally {
			this.closeSession(session);
		}
	}
	
	/**
	 * Tells whether another document already uses this nosso número on the same bank. The subquery
	 * takes the highest da022id among rows of other documents with that bank and number, so the
	 * count is 1 when such a row exists and 0 otherwise.
	 */
	public boolean existeDocumentoComMesmoNossoNum( Long idDoc, Long idBanco, Long nossoNumero ) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();

			Query	query	=	session.createQuery("SELECT COUNT(*) FROM Da022 " +
									   					"WHERE da022id IN " +
									   					"(SELECT MAX(da022id) FROM Da022 " +
									   						"WHERE da022docum <> :da02id " +
									   						"AND da022banco = :ab45id " +
									   						"AND da022nossonum = :nossoNum)");

			query.setParametro("da02id", idDoc);
			query.setParametro("ab45id", idBanco);
			query.setParametro("nossoNum", nossoNumero);
			return ((Integer) query.getUniqueResult(MultiSQLType.INTEGER)) > 0;
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao selecionar documento por id do lançamento financeiro.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Finds the highest movement number among rows of the bank on the rp side that have no
	 * remittance date. Both no rows (MAX null) and a maximum of 0 become null, meaning there is no
	 * such movement.
	 */
	public Integer findMovimentoAEnviarByBco( Long ab45id, boolean rp ) throws BancoDadosException {
		Session session = null;
		try {
			session		= this.openSession();

			Query	query	=	session.createQuery("SELECT MAX(da022movim) " +
									"FROM Da022 " +
									"INNER JOIN Da02 ON da02id = da022docum " +
									"WHERE da02rp = :rp " +
									"AND da022banco = :ab45id " +
									"AND da022dtrem IS NULL " +
									this.getWherePadrao("AND", Da02.class));

			query.setParametro("rp", rp ? 0 : 1);
			query.setParametro("ab45id", ab45id);

			Integer maxMov = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			return maxMov != null && maxMov != 0 ? maxMov : null;
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao encontrar movimento em aberto - Da022.", e);
		} finally {
			this.closeSession(session);
		}
	}
	
	/**
	 * Computes the next movement number across all banks for the rp side as the current maximum
	 * plus one, or 1 when there are no rows; for example, a maximum of 41 gives 42.
	 */
	public Integer findProximoMovimento( boolean rp ) throws BancoDadosException {
		Session session = null;
		try {
			session		= this.openSession();

			Query	query	=	session.createQuery("SELECT MAX(da022movim) " +
									"FROM Da022 " +
									"INNER JOIN Da02 ON da02id = da022docum " +
									"WHERE da02rp = :rp " +
									this.getWherePadrao("AND", Da02.class));

			query.setParametro("rp", rp ? 0 : 1);

			Integer maxMov = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			return maxMov != null ? maxMov + 1 : 1;
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao encontrar o próximo movimento - Da022.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * True when at least one row of the document has a remittance date set.
	 */
	public boolean jaExisteIntegracaoRealizadaComBanco( Long da02id ) throws BancoDadosException {
		Session session = null;
		try {
			session		= this.openSession();

			Query	query	=	session.createQuery("SELECT COUNT(*) FROM Da022 " +
									"INNER JOIN Da02 ON da02id = da022docum " + 
									"WHERE da02id = :da02id " +
									"AND da022dtrem IS NOT NULL " + 
									this.getWherePadrao("AND", Da02.class));

			query.setParametro("da02id", da02id);

			return ((Integer) query.getUniqueResult(MultiSQLType.INTEGER)) > 0;
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao selecionar integrações enviados ao banco - Da022.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * True when any row of the movement on the rp side already has a remittance date.
	 */
	public boolean movimentoJaEnviado( Integer da022movim, boolean rp ) throws BancoDadosException {
		Session session = null;
		try {
			session		= this.openSession();

			Query	query	=	session.createQuery("SELECT COUNT(*) FROM Da022 " +
									"INNER JOIN Da02 ON da02id = da022docum " +
									"WHERE da02rp = :rp " +
									"AND da022movim = :movimento " + 
									"AND da022dtrem IS NOT NULL " + 
									this.getWherePadrao("AND", Da02.class));

			query.setParametro("rp", rp ? 0 : 1);
			query.setParametro("movimento", da022movim);

			return ((Integer) query.getUniqueResult(MultiSQLType.INTEGER)) > 0;
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao selecionar movimentos não enviados ao banco - Da022.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * True when the movement on the rp side holds a row for a bank other than da022banco.
	 */
	public boolean existeBancoDiferente( boolean rp, Integer movim, Long da022banco ) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();

			Query	query	=	session.createQuery("SELECT COUNT(*) FROM Da022 " +
									   					"INNER JOIN Da02 ON da02id = da022docum " +
									   					"WHERE da02rp = :rp " +
									   					"AND da022movim = :numMovim " + 
									   					"AND da022banco <> :ab45id " + 
									   					this.getWherePadrao("AND", Da02.class));

			query.setParametro("rp", rp ? 0 : 1);
			query.setParametro("numMovim", movim);
			query.setParametro("ab45id", da022banco);
			return ((Integer) query.getUniqueResult(MultiSQLType.INTEGER)) > 0;
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao selecionar os documentos por movimento - Da02.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Computes the next remittance number shared by the two bank ids as the highest da022rem over
	 * rows of either bank plus one, or 1 when none exist; for example, maxima of 15 on bcId and 20
	 * on bcCentralId give 21.
	 */
	public Integer findProximaRemessa( Long bcId, Long bcCentralId ) throws BancoDadosException {
		Session session = null;
		try {
			session 	= this.openSession();

			Query	query	=	session.createQuery("SELECT MAX(da022rem) " + 
									"FROM Da022 " + 
									"INNER JOIN Da02 ON da02id = da022docum " +
									"WHERE (da022banco = :idBco OR da022banco = :idBcoCentral)" + 
									this.getWherePadrao("AND", Da02.class));

			query.setParametro("idBco", bcId);
			query.setParametro("idBcoCentral", bcCentralId);
			
			Integer remessa = (Integer) query.getUniqueResult( MultiSQLType.INTEGER );
			return remessa == null ? 1 : remessa + 1;
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao encontrar a próxima remessa - Da022.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Returns da022fp of the first row found for the document and movement, or 0 when the value
	 * comes back null. With no ORDER BY, which row comes first is not fixed if several match.
	 */
	public Integer findFPByUniqueKey( Long idDocumento, Integer da022movim ) {
		Session session = null;
		try {
			session	= this.openSession();

			Query	query	=	session.createQuery("SELECT da022fp FROM Da022 " + 
									"WHERE da022docum = :da02id AND da022movim = :movim" );

			query.setParametro("da02id", idDocumento);
			query.setParametro("movim", da022movim);
			query.setMaxResults(1);

			Integer fp = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			return fp == null ? 0 : fp;
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar forma de pagamento do título no movimento.", e);
		} finally {
			this.closeSession(session);
		}
	}
	
	/**
	 * Returns the highest nosso número stored for the bank on the rp side, with a null maximum
	 * turned into 0L.
	 */
	public Long findUltimoNossoNumero( Long idBco, boolean rp ) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();

			Query	query	=	session.createQuery("SELECT MAX(da022nossonum) " +
									   					"FROM Da022 " +
									   					"INNER JOIN Da02 ON da02id = da022docum " +
									   					"WHERE da02rp = :rp " +
									   					"AND da022banco = :idBco " +
									   					this.getWherePadrao("AND", Da02.class));

			query.setParametro("idBco", idBco);
			query.setParametro("rp", rp ? 0 : 1);

			Long nossoNum = (Long) query.getUniqueResult(MultiSQLType.LONG);
			return nossoNum == null ? 0L : nossoNum;
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao encontrar o último nosso número - Da022.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Lists, as a result set, every integration row of documents with da02quita = 0, joined with
	 * bank, document type and entity data. The ORDER BY groups rows by bank, then type, then
	 * document number, parcel and series, with rows in ascending da022id inside each document.
	 */
	public ListResultSet findDocumentosByIntBancaria() throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();

			return session.createQuery("SELECT ab45codigo, ab45nome, da022movim, da022nossonum, da022rem, da022dtrem, da022histrem, da022dtret, " +
									"da022histret, ab15codigo, ab15nome, da02num, da02parcela, da02serie, da02valor, ab80codigo, aa80na " +
									"FROM Da022 " +
									"INNER JOIN Da02 ON da02id = da022docum " +
									"INNER JOIN Ab45 ON ab45id = da022banco " +
									"INNER JOIN Ab15 ON ab15id = da02tipo " +
									"INNER JOIN Ab80 ON ab80id = da02ent " +
									"INNER JOIN Aa80 ON aa80id = ab80ent " +
									"WHERE da02quita = 0 " +
									this.getWherePadrao("AND", Da02.class) +
									" ORDER BY ab45codigo, ab15codigo, da02num, da02parcela, da02serie, da022id" ).getListResultSet();
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos com integração bancária.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Selects rows of the movement on the rp side that have no return date yet.
	 */
	public List<Da022> findIntegracaoByMovimentoAndBanco( Integer movimento, boolean rp ) throws BancoDadosException {
		Session session 	= null;
		try {
			session	= this.openSession();

			Query query = session.createQuery("" +
				"SELECT * FROM Da022 " +
				"INNER JOIN Da02 ON da02id = da022docum " +
				"WHERE da022movim = :numeroMovimento " +
				"AND da022dtret IS NULL " + 
				"AND da02rp = :rp " );

			query.setParametro("rp", rp ? 0 : 1);
			query.setParametro("numeroMovimento", movimento);

			return query.getList(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao selecionar integrações por movimento e banco - Da022.");
		} finally {
			this.closeSession(session);
		}
	}
	
	/**
	 * Looks up the integration by bank, rp side, nosso número and its check digit, keeping only
	 * the first matching row.
	 */
	public Da022 findIntegracaoByNossoNumero( Long idBanco, boolean rp, Long nossoNumero, String dvNossoNumero ) throws BancoDadosException {
		Session session 	= null;
		try {
			session	= this.openSession();

			Query query = session.createQuery("" +
							"SELECT * FROM Da022 " + 
							"INNER JOIN Da02 ON da02id = da022docum " + 
							"WHERE da02rp = :rp " + 
							"AND da022banco = :idBco " + 
							"AND da022nossonum = :nossoNum " +
							"AND da022dvnossonum = :dvNossoNum " + 
							this.getWherePadrao("AND", Da02.class) );
			
			query.setParametro("idBco", idBanco);
			query.setParametro("rp", rp ? 0 : 1);
			query.setParametro("nossoNum", nossoNumero);
			query.setParametro("dvNossoNum", dvNossoNumero);
			query.setMaxResults(1);

			return (Da022) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao encontrar integração por nosso número - Da022.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Returns the newest row, by da022id, for the document on the given bank. There is no date
	 * filter, so a row that already has a remittance or return date can also be returned.
	 */
	public Da022 findIntegracaoEmAberto( Long da02id, Long ab45id ) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();

			Query	query = session.createQuery("" +
							"SELECT * " +
							"FROM Da022 " +
							"INNER JOIN Da02 ON da02id = da022docum " +
							"WHERE da02id = :da02id " +
							"AND da022banco = :idBco " +
							this.getWherePadrao("AND", Da02.class) +
							" ORDER BY da022id DESC" );
			
			query.setParametro("da02id", da02id);
			query.setParametro("idBco", ab45id);
			query.setMaxResults(1);

			return (Da022) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao encontrar integração por nosso número - Da022.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Builds, but does not run, the query for integrations in a movement range, with optional date
	 * windows and the caller's extra filters. The caller executes the returned Query. With no
	 * catch block, failures here propagate as thrown.
	 */
	public Query getIntegracaoByMovimentoAndBanco( boolean rp, Long movimInicial, Long movimFinal, ParametrosWhere paramsWhere, ParametrosWhere paramsWhereDa02, 
			Date da022dtremIni, Date da022dtremFin, Date da022dtretIni, Date da022dtretFin ) throws BancoDadosException {
		Session session 	= null;
		try {
			// With no start date, the filter keeps rows with a null date plus those dated strictly
			// before the end date, so a row dated exactly at the end is dropped. With a start
			// date, it is an inclusive BETWEEN range. The next line applies the same rule to
			// return dates.
			String dataRem = da022dtremIni == null ? " AND (da022dtrem IS NULL OR da022dtrem < :dtRemFin) " : " AND da022dtrem BETWEEN :dtRemIni AND :dtRemFin ";
			String dataRet = da022dtretIni == null ? " AND (da022dtret IS NULL OR da022dtret < :dtRetFin) " : " AND da022dtret BETWEEN :dtRetIni AND :dtRetFin ";

			session	= this.openSession();

			Query query = session.createQuery("" +
				"SELECT da022docum, da022movim, da022rem, da022dtrem, da022histrem, " +
				"da022nossonum, da022dtret, da022histret, ab45codigo, ab45nome " +
				"FROM Da022 " +
				"INNER JOIN Da02 ON da02id = da022docum " +
				"INNER JOIN Ab45 ON ab45id = da022banco " +
				"INNER JOIN Ab80 ON ab80id = da02ent " +
				"INNER JOIN Aa80 ON aa80id = ab80ent " +
				"WHERE da02rp = :rp " +
				"AND da022movim BETWEEN :movimIni AND :movimFin " + dataRem + dataRet + 
				paramsWhere.getWhere("AND") + 
				paramsWhereDa02.getWhere("AND") +
				this.getWherePadrao("AND", Da02.class) + 
				" ORDER BY da022movim, da022id");

			query.setParametro("rp", rp ? 0 : 1);
			query.setParametro("movimIni", movimInicial);
			query.setParametro("movimFin", movimFinal);
			if(da022dtremIni != null) {
				query.setParametro("dtRemIni", da022dtremIni);
			}
			// The end dates are bound outside the if blocks because both SQL variants reference
			// :dtRemFin and :dtRetFin.
			query.setParametro("dtRemFin", da022dtremFin);
			if(da022dtretIni != null) {
				query.setParametro("dtRetIni", da022dtretIni);
			}
			query.setParametro("dtRetFin", da022dtretFin);
			// The parameters of both ParametrosWhere objects are bound after their getWhere text
			// was appended. The same instances must therefore supply both the text and the values.
			query.setParametrosWhere(paramsWhere);
			query.setParametrosWhere(paramsWhereDa02);

			return query;
		} finally {
			this.closeSession(session);
		}
	}
}
