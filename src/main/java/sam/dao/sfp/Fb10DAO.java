/*
 * Reads Fb10 holiday records, either for one worker by id or for a filtered set of workers joined
 * through Ab83, Ab20 and Ab98. Each method opens a session, assembles SQL text with named
 * parameters and binds their values, and most of them append the getWherePadrao condition. The
 * method then either runs the query or returns it unexecuted to report code. Methods that run
 * their query wrap any failure in BancoDadosException, while the Query-returning ones let
 * exceptions pass unchanged. Every method closes its session in a finally block.
 */
package sam.dao.sfp;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.base.Fb10DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sfp.Fb10;

public class Fb10DAO extends Fb10DAOBase {

    /**
     * Retorna o ultimo periodo aquisitivo de um trabalhador a partir do id
     * do trabalhador e id da empresa.
     * @param idAb83
     * @param idAa65
     * @return
     * @throws BancoDadosException 
     */
    public Fb10 findUltimoPerAquiByIdTrabalhador(Long idAb83, Long idAa65)
    		throws BancoDadosException {
    	// The session starts as null so that the finally block has a variable to close even when
    	// openSession throws before assigning it.
    	Session session = null;
    	
    	try {
    		session = openSession();
    		// Only rows with fb10tipocalc = 1 for the given company are considered. Sorting by
    		// fb10paf descending and keeping one row returns the record whose period ends latest.
    		Query query = session.createQuery(
    				"SELECT * FROM Fb10 WHERE fb10trab = :idAb83 " +
    				"AND fb10tipocalc = 1 AND fb10empresa = :idAa65 " +
    				"ORDER BY fb10paf DESC");
            query.setParametro("idAb83", idAb83);
            query.setParametro("idAa65", idAa65);
    		query.setMaxResults(1);
    		return (Fb10) query.getUniqueResult(MultiSQLType.ENTIDADE);
    		
    	} catch (Exception e) {
    		throw new BancoDadosException("Erro ao localizar último período " +
    				"aquisitivo a partir do id do trabalhador e empresa.", e);
    	} finally {
    		RootDAO.closeSession(session);
    	}
    }
    
    /**
     * Retorna o ultimo PAF para um determinado trabalhador.
     * 
     * @param idAb83
     * @return
     * @throws BancoDadosException 
     */
    public Date findFb10UltimoPerAquiByIdTrabalhador(Long idAb83)
            throws BancoDadosException {
    	Session session = null;
    	
        try {
        	session = openSession();    	
            StringBuilder sql = new StringBuilder();
            // MAX(fb10paf) over the worker's fb10tipocalc = 1 rows gives the latest period end as
            // a single Date; when no row matches, SQL MAX yields NULL.
            sql.append("SELECT MAX(fb10paf) FROM Fb10 WHERE fb10trab = :idAb83 ");
            sql.append("AND fb10tipocalc = 1 ");
            sql.append(getWherePadrao("AND"));
            Query query = session.createQuery(sql.toString());
            query.setParametro("idAb83", idAb83);
            // setMaxResults(1) only caps a result that the aggregate already reduces to one row.
            query.setMaxResults(1);
            return (Date) query.getUniqueResult(MultiSQLType.DATE);
            
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar último período " +
        	    "aquisitivo a partir do id do trabalhador.", e);
        } finally {
        	RootDAO.closeSession(session);
        }
    }
    
    /**
     * Retorna os adiantamentos para uma determinada data final do periodo
     * aquisitivo.
     * @param idAb83
     * @param dataPAFinal
     * @return
     * @throws BancoDadosException 
     */
    public List<Fb10> findFb10sAdiantamentosByIdTrabalhadorAndData(Long idAb83, Date dataPAFinal)
            throws BancoDadosException {
    	Session session = null;
    	
        try {
            session = openSession();
            StringBuilder sql = new StringBuilder();
            // This is an exact match on fb10paf: only fb10tipocalc = 0 rows whose period end
            // equals dataPAFinal come back, in no set order because there is no ORDER BY.
            sql.append("SELECT * FROM Fb10 WHERE fb10trab = :idAb83 ");
            sql.append("AND fb10tipocalc = 0 ");
            sql.append("AND fb10paf = :dataPAFinal ");
            sql.append(getWherePadrao("AND"));
            Query query = session.createQuery(sql.toString());
            query.setParametro("idAb83", idAb83);
            query.setParametro("dataPAFinal", dataPAFinal);
            return query.getList(MultiSQLType.ENTIDADE);
            
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar adiantamentos " +
        	  "de férias.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Retorna os adiantamentos para rescisão.
     * @param idAb83
     * @param dataPAFinal
     * @return
     * @throws BancoDadosException 
     */
    public List<Fb10> findFb10sAdiantamentosByRescisao(Long idAb83, Date dataPAFinal)
            throws BancoDadosException {
        Session session = null;
        
        try {
            session = openSession();
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT * FROM Fb10 WHERE fb10trab = :idAb83 ");
            sql.append("AND fb10tipocalc = 0 ");
            // Together the two comparisons test fb10pai <= dataPAFinal <= fb10paf, inclusive at
            // both ends. For example, a row covering day 1 to day 365 matches a dataPAFinal on day
            // 1, on day 365 or anywhere in between.
            sql.append("AND :dataPAFinal >= fb10pai ");
            sql.append("AND :dataPAFinal <= fb10paf ");
            sql.append(getWherePadrao("AND"));
            Query query = session.createQuery(sql.toString());
            query.setParametro("idAb83", idAb83);
            query.setParametro("dataPAFinal", dataPAFinal);
            return query.getList(MultiSQLType.ENTIDADE);
            
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar adiantamentos " +
        	    "de férias para rescisão.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Retorna todas as ferias de um trabalhador a partir do id do trabalhador.
     * 
     * @param idAb83
     * @return
     * @throws BancoDadosException
     */
    public List<Fb10> findFb10sByIdTrabalhador(Long idAb83)
            throws BancoDadosException {
    	Session session = null;
    	
        try {
        	session = openSession();    
        	StringBuilder sql = new StringBuilder();
        	// Returns every row of the worker whatever its fb10tipocalc, newest fb10dtferias
        	// first.
        	sql.append("SELECT * FROM Fb10 WHERE fb10trab = :idAb83 ");
        	sql.append(getWherePadrao("AND"));
        	sql.append(" ORDER BY fb10dtferias DESC");
        	Query query = session.createQuery(sql.toString());
            query.setParametro("idAb83", idAb83);
            return query.getList(MultiSQLType.ENTIDADE);
        
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registros de férias " +
        		    "a partir do id do trabalhador.", e);
        } finally {
        	RootDAO.closeSession(session);
        }
    }
    
    /**
     * Retorna a data final do periodo de gozo mais recente das ferias de um
     * trabalhador a partir do id do trabalhador.
     * 
     * @param idAb83
     * @return
     * @throws BancoDadosException
     */
    public Date findFb10PeriodoGozoFinalByIdTrabalhador(Long idAb83)
            throws BancoDadosException {
    	Session session = null;
    	
        try {
        	session = openSession();
        	StringBuilder sql = new StringBuilder();
        	// Takes the latest fb10pgf across all of the worker's rows of any fb10tipocalc,
        	// returned as a single Date.
        	sql.append("SELECT MAX(fb10pgf) FROM Fb10 WHERE fb10trab = :idAb83 ");
        	sql.append(getWherePadrao("AND"));
        	Query query = session.createQuery(sql.toString());
            query.setParametro("idAb83", idAb83);
            return (Date) query.getUniqueResult(MultiSQLType.DATE);
            
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar período de gozo final " +
            	"a partir do id do trabalhador.", e);
        } finally {
        	RootDAO.closeSession(session);
        }
    }
    
    /**
     * Retorna todas as ferias de um trabalhador cujo periodo de gozo toca o
     * mes/ano informado ou contem a data base.
     * 
     * @param idAb83
     * @param dataBase
     * @param mes
     * @param ano
     * @return
     * @throws BancoDadosException
     */
    public List<Fb10> findFb10sByIdTrabalhadorAndDataBase(Long idAb83, Date dataBase, int mes, int ano)
            throws BancoDadosException {
    	Session session = null;
    	
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Fb10 WHERE fb10trab = :idAb83 ");
			// A row matches when its fb10pgi or its fb10pgf falls in the given month and year, or
			// when dataBase lies inside fb10pgi..fb10pgf. Example: a leave from month 2 to month 4
			// of one year is found for mes 2 or mes 4 by the month tests, but for mes 3 only when
			// dataBase falls inside it.
			sql.append("AND ((MONTH(fb10pgi) = :mes AND YEAR(fb10pgi) = :ano) ");
			sql.append("OR (MONTH(fb10pgf) = :mes AND YEAR(fb10pgf) = :ano) ");
			sql.append("OR (:dataBase BETWEEN fb10pgi AND fb10pgf)) ");
			sql.append(getWherePadrao("AND"));
			Query query = session.createQuery(sql.toString());
	        query.setParametro("idAb83", idAb83);
	        query.setParametro("dataBase", dataBase);
	        // mes and ano are compared with the results of MONTH() and YEAR(), so mes must use the
	        // 1 to 12 numbering those functions return.
	        query.setParametro("mes", mes);
	        query.setParametro("ano", ano);
	        return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar férias a partir do id " +
				"do trabalhador e da data base.", e);
		} finally {
			closeSession(session);
		}
    }
    
    /**
     * Retorna true se o trabalhador estiver em ferias.
     * 
     * @param idAb83
     * @param dataBase
     * @return
     * @throws BancoDadosException
     */
    public boolean isTrabalhadorEmFerias(Long idAb83, Date dataBase)
    		throws BancoDadosException {
    	Session session = null;
    	
        try {
        	session = openSession();
            StringBuilder sql = new StringBuilder();
            // Counts the worker's rows whose inclusive fb10pgi..fb10pgf range contains dataBase; a
            // row of any fb10tipocalc counts.
            sql.append("SELECT COUNT(*) FROM Fb10 WHERE fb10trab = :idAb83 ");
            sql.append("AND :dataBase BETWEEN fb10pgi AND fb10pgf");
            Query query = session.createQuery(sql.toString());
            query.setParametro("idAb83", idAb83);
            query.setParametro("dataBase", dataBase);
            // A count of 1 or more yields true. The cast and the unboxing happen inside the try,
            // so a failure there is also wrapped.
            return (Integer) query.getUniqueResult(MultiSQLType.INTEGER) > 0;
            
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao verificar se o trabalhador " +
            	"está em férias.", e);
        } finally {
        	RootDAO.closeSession(session);
        }
    }

    /**
     * Retorna Fb10 por cálculo de férias para provisão.
     * 
     * @param idAb83
     * @param dataRef
     * @return
     * @throws BancoDadosException
     */
    public Fb10 findFb10ByCalculoprovisao(Long idAb83, Date dataRef)
    		throws BancoDadosException {
    	Session session = null;
    	
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			// Among fb10tipocalc = 1 rows whose fb10pgi is on or before dataRef, ORDER BY fb10id
			// DESC together with setMaxResults(1) keeps the row with the highest id.
			sql.append("SELECT fb10pai, fb10paf FROM Fb10 WHERE fb10trab = :idAb83 ");
			sql.append("AND fb10tipocalc = 1 ");
			sql.append("AND fb10pgi <= :dataRef ");
			sql.append(getWherePadrao("AND"));
			sql.append("ORDER BY fb10id DESC");
			Query query = session.createQuery(sql.toString());
			query.setParametro("idAb83", idAb83);
			query.setParametro("dataRef", dataRef);
			query.setMaxResults(1);
			return (Fb10) query.getUniqueResult(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar último cálculo " +
				"de férias para provisão.", e);
		} finally {
			RootDAO.closeSession(session);
		}
    }
    
    /**
     * Retorna a soma dos dias de adiantamentos para cálculo de provisão de férias.
     * 
     * @param idAb83
     * @param dataPAInicial
     * @param dataPAFinal
     * @return
     * @throws BancoDadosException
     */
    public Integer findFb10sSomaAdiantamentosByCalculoProvisaoFerias(Long idAb83,
    		Date dataPAInicial, Date dataPAFinal)
    		throws BancoDadosException {
    	Session session = null;
    	
		try {
			session = openSession();    			
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT SUM(fb10diasferias) ");
			sql.append("FROM Fb10 ");
			sql.append("WHERE fb10trab = :idAb83 ");
			sql.append("AND fb10tipocalc = 0 ");
			// A row counts when fb10pai or fb10paf falls inside dataPAInicial..dataPAFinal and
			// fb10pgi is strictly before dataPAFinal. Example: two matching rows with
			// fb10diasferias 10 and 5 give 15.
			sql.append("AND ((fb10pai BETWEEN :dataPAInicial AND :dataPAFinal) ");
			sql.append("OR (fb10paf BETWEEN :dataPAInicial AND :dataPAFinal)) ");
			sql.append("AND fb10pgi < :dataPAFinal ");
			sql.append(getWherePadrao("AND"));
			Query query = session.createQuery(sql.toString());
			query.setParametro("idAb83", idAb83);
			query.setParametro("dataPAInicial", dataPAInicial);
			query.setParametro("dataPAFinal", dataPAFinal);			
			// SQL SUM over no rows gives NULL, which arrives here as null and becomes 0, so this
			// method always returns a number.
			Integer rs = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			return rs != null ? rs : 0; 
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar soma dos adiantamentos " +
				"de férias para cálculo de provisão.", e);
		} finally {
			RootDAO.closeSession(session);
		}
    }

    /**
     * Retorna o ultimo calculo de ferias lancado para um determinado trabalhador
     * a partir de seu id e tipo de ferias.
     * 
     * @param idAb83
     * @param tipoFb10
     * @return
     * @throws BancoDadosException 
     */
	public Fb10 findFb10UltimoCalculoByIdTrabalhadorAndTipoFerias(Long idAb83, Integer tipoFb10) 
			throws BancoDadosException {
		// When tipoFb10 is null the fb10tipocalc filter is left out and the latest row of any type
		// is returned. The same null test guards the binding below, so the SQL text and its
		// parameters stay in step.
		String aux = tipoFb10 != null ? "AND fb10tipocalc = :tipoFb10 " : "";
    	Session session = null;

		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Fb10 WHERE fb10trab = :idAb83 ");
			sql.append(aux);
			sql.append(getWherePadrao("AND"));
			// Sorting by highest fb10id first and keeping one row makes the record with the
			// largest id the result.
			sql.append("ORDER BY fb10id DESC ");
			Query query = session.createQuery(sql.toString());
			query.setParametro("idAb83", idAb83);
			
			if (tipoFb10 != null) {
				query.setParametro("tipoFb10", tipoFb10);
			}
			
			query.setMaxResults(1);
			return (Fb10) query.getUniqueResult(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar último cálculo " +
				"de férias a partir do id do trabalhador.", e);
		} finally {
			closeSession(session);
		}
	}	
    
    /**
     * Retorna os trabalhadores ativos com ferias para alteracao do ultimo
     * periodo aquisitivo.
     * 
     * @param whereTrabalhador
     * @param tiposAb83
     * @return
     * @throws BancoDadosException
     */
	public ListResultSet findDadosFb10sByUltimoPeriodoAquisitivo(ParametrosWhere whereTrabalhador,
			Set<Integer> tiposAb83) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			// Returns one row per worker id that has at least one Fb10 record, limited to workers
			// whose ab83tipo is in tiposAb83 and whose ab83dtres is null. The Set is bound to the
			// IN list.
			sql.append("SELECT DISTINCT fb10trab FROM Fb10 ");
			sql.append("INNER JOIN Ab83 ON ab83id = fb10trab ");
			sql.append("WHERE ab83tipo IN (:tiposAb83) AND ab83dtres IS NULL ");
			sql.append(whereTrabalhador.getWhere("AND"));
			sql.append(getWherePadrao("AND"));
			sql.append(" ORDER BY fb10trab");
			Query query = session.createQuery(sql.toString());
			query.setParametrosWhere(whereTrabalhador);
			query.setParametro("tiposAb83", tiposAb83);
			// The result is a raw ListResultSet holding fb10trab values, not entities.
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores " +
				"para alteração do último período aquisitivo.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Retorna férias a partir de trabalhadores ativos e tipos de trabalhador.
	 * 
	 * @param whereTrabalhador
	 * @param tiposAb83
	 * @return
	 * @throws BancoDadosException
	 */
	public List<Fb10> findFb10sByTrabalhadoresAndTipo(ParametrosWhere whereTrabalhador,
			Set<Integer> tiposAb83) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Fb10 ");
			sql.append("INNER JOIN Ab83 ON ab83id = fb10trab ");
			// Uses the same worker filter as the previous method but returns every Fb10 row as an
			// entity, grouped by worker and then ordered by fb10dtferias within each worker.
			sql.append("WHERE ab83tipo IN (:tiposAb83) AND ab83dtres IS NULL ");
			sql.append(whereTrabalhador.getWhere("AND"));
			sql.append(getWherePadrao("AND"));
			sql.append(" ORDER BY fb10trab, fb10dtferias");
			Query query = session.createQuery(sql.toString());
			query.setParametrosWhere(whereTrabalhador);
			query.setParametro("tiposAb83", tiposAb83);
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar férias a partir " +
				"de trabalhadores e tipo.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Retorna registros de FB10 para exclusao de valores.
	 * 
	 * @param whereTrabalhador
	 * @param dtFerias
	 * @return
	 * @throws BancoDadosException 
	 */
	public List<Fb10> findFb10sByExclusaoDeValores(ParametrosWhere whereTrabalhador, Date dtFerias)
			throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Fb10 ");
			sql.append("INNER JOIN Ab83 ON ab83id = fb10trab ");
			// This is an exact match on fb10dtferias, with rows sorted by the worker's ab83codigo.
			sql.append("WHERE fb10dtferias = :dtFerias ");
			sql.append(whereTrabalhador.getWhere("AND"));
			sql.append(getWherePadrao("AND"));
			sql.append(" ORDER BY ab83codigo");
			Query query = session.createQuery(sql.toString());
			query.setParametrosWhere(whereTrabalhador);
			query.setParametro("dtFerias", dtFerias);
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores " +
				"para exclusão de valores.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Retorna Ids Fb10 com base em trabalhadores e centros de custo.
	 * 
	 * @param whereTrabalhador
	 * @param whereCentroCusto
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findIdsFb10sByTrabalhadoresAndCCs(ParametrosWhere whereTrabalhador, 
			ParametrosWhere whereCentroCusto) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			// GROUP BY fb10trab gives one row per worker with a null ab83dtres, holding the
			// largest fb10id among that worker's rows. The inner join to Ab20 also drops workers
			// whose ab83cc matches no Ab20 row.
			sql.append("SELECT MAX(fb10id) as fb10id, fb10trab FROM Fb10 ");
			sql.append("INNER JOIN Ab83 ON ab83id = fb10trab ");
			sql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			sql.append("WHERE ab83dtres IS NULL ");
			sql.append(whereTrabalhador.getWhere("AND"));
			sql.append(whereCentroCusto.getWhere("AND"));
			sql.append(getWherePadrao("AND"));
			sql.append("GROUP BY fb10trab ");
			Query query = session.createQuery(sql.toString());
			query.setParametrosWhere(whereTrabalhador);
			query.setParametrosWhere(whereCentroCusto);
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar férias por " +
				"trabalhadores e centros de custo.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Retorna para buscar os Periodos Aquisitivos para homologacao.
	 * 
	 * @param idAb83
	 * @return
	 * @throws BancoDadosException 
	 */
	public ListResultSet findPeriodosAquisitivosDoTrabalhadorByHomologNet(Long idAb83)
			throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			// DISTINCT on the fb10pai and fb10paf pair merges rows that share a period, so each
			// period appears once, earliest fb10pai first.
			sql.append("SELECT DISTINCT fb10pai, fb10paf FROM Fb10 ");
			sql.append("WHERE fb10trab = :idAb83 ");
			sql.append(getWherePadrao("AND"));
			sql.append("ORDER BY fb10pai ");
			Query query = session.createQuery(sql.toString());
			query.setParametro("idAb83", idAb83);
			// At most 85 periods are returned; because of the ascending order, the earliest 85 are
			// the ones kept.
			query.setMaxResults(85);
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar períodos " +
				"aquisitivos do trabalhador.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Retorna para buscar as faltas do trabalhador para homologacao.
	 * 
	 * @param idAb83
	 * @param paiFb10
	 * @param pafFb10
	 * @return
	 */
	public Integer findFaltasDoTrabalhadorByHomologNet(Long idAb83, Date paiFb10, Date pafFb10) {
		Session session = null;

		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			// Sums fb10fthoras over the worker's rows with exactly this fb10pai and fb10paf pair.
			// Unlike the provision sum above, a NULL sum from no matching rows is passed back as
			// null.
			sql.append("SELECT SUM(fb10fthoras) FROM Fb10 ");
			sql.append("WHERE fb10trab = :idAb83 ");
			sql.append("AND fb10pai = :paiFb10 AND fb10paf = :pafFb10 ");
			sql.append(getWherePadrao("AND"));
			Query query = session.createQuery(sql.toString());
			query.setParametro("idAb83", idAb83);
			query.setParametro("paiFb10", paiFb10);
			query.setParametro("pafFb10", pafFb10);
			query.setMaxResults(1);
			return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);

		} catch (Exception e) {
			// BancoDadosException is thrown here although the signature declares no throws clause,
			// so the compiler must treat it as unchecked and callers need not catch it.
			throw new BancoDadosException("Erro ao localizar faltas do trabalhador.",
					e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Retorna os registros de Fb10 a partir de um where de Ab83 e mes/ano.
	 * 
	 * @param whereTrabalhador
	 * @param mes
	 * @param ano
	 * @return
	 * @throws BancoDadosException
	 */
	public List<Fb10> findFb10sByWhereAb83AndMesAnoToESocial(ParametrosWhere whereTrabalhador, 
			int mes, int ano) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Fb10 ");
			sql.append("INNER JOIN Ab83 ON ab83id = fb10trab ");
			// Only fb10pgi is tested against the month and year, so a leave is found in the month
			// it starts and not in the month it ends.
			sql.append("WHERE MONTH(fb10pgi) = :mes AND YEAR(fb10pgi) = :ano ");
			sql.append(whereTrabalhador.getWhere("AND"));
			sql.append(getWherePadrao("AND"));
			
			Query query = session.createQuery(sql.toString());
			query.setParametrosWhere(whereTrabalhador);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			return query.getList(MultiSQLType.ENTIDADE);
		
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar férias para o eSocial.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Retorna férias com data de férias dentro do período informado.
	 * 
	 * @param whereTrabalhador
     * @param whereCentroCusto
	 * @param dtInicial
	 * @param dtFinal
	 * @return
	 * @throws BancoDadosException
	 */
	public Query getFb10sByTrabalhadorAndCCAndBetweenData(ParametrosWhere whereTrabalhador,
			ParametrosWhere whereCentroCusto, Date dtInicial, Date dtFinal)
			throws BancoDadosException {
		Session session = null;		
		
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			// The LEFT JOIN keeps rows whose Ab98 has no matching Ab19, while the inner joins drop
			// rows that have no Ab83, Ab20 or Ab98 match.
			sql.append("SELECT * FROM Fb10 ");
			sql.append("INNER JOIN Ab83 ON ab83id = fb10trab ");
			sql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			sql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			sql.append("LEFT JOIN Ab19 ON ab19id = ab98cbo ");			
			sql.append("WHERE fb10dtferias BETWEEN :dtInicial AND :dtFinal ");
			sql.append(whereTrabalhador.getWhere("AND"));
			sql.append(whereCentroCusto.getWhere("AND"));
			sql.append(getWherePadrao("AND"));
			sql.append(" ORDER BY ab83nome, fb10dtferias");				
			Query query = session.createQuery(sql.toString());
			query.setParametrosWhere(whereTrabalhador);
			query.setParametrosWhere(whereCentroCusto);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			return query;
			
		} finally {
			closeSession(session);
		}			
	}
	
	/**
	 * Retorna dados de Fb10 para consulta Relação de férias.
	 * 
	 * @param whereTrabalhador
	 * @param whereCentroCusto
	 * @param whereCargo
	 * @param dataInicial
	 * @param dataFinal
	 * @param tiposAb83
	 * @param ordenarPorTrabalhador
	 * @return
	 * @throws BancoDadosException
	 */
	public Query getDadosFb10sTrabalhadoresByRelacaoFerias(ParametrosWhere whereTrabalhador,
			ParametrosWhere whereCentroCusto, ParametrosWhere whereCargo, 
			Date dataInicial, Date dataFinal, Set<Integer> tiposAb83,
			boolean ordenarPorTrabalhador) throws BancoDadosException {
		// Picks the single sort key: ab83codigo when ordering by worker, otherwise ab20codigo.
		// Rows with equal keys get no further ordering.
		String aux = ordenarPorTrabalhador 
				? " ORDER BY ab83codigo " : " ORDER BY ab20codigo ";
		Session session = null;
		
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab83codigo, ab83nome, ab83dtadmis, ab20codigo, fb10pgi, fb10pgf, fb10diasferias ");
			sql.append("FROM Fb10 ");
			sql.append("INNER JOIN Ab83 ON ab83id = fb10trab ");
			sql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			sql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			// A row is selected when its start fb10pgi or its end fb10pgf lies inside
			// dataInicial..dataFinal. For example, a leave that starts before the range but ends
			// inside it is still selected through fb10pgf.
			sql.append("WHERE (fb10pgi BETWEEN :dataInicial AND :dataFinal OR fb10pgf BETWEEN :dataInicial AND :dataFinal) ");
			sql.append("AND ab83tipo IN (:tiposAb83) ");
			sql.append(whereTrabalhador.getWhere("AND"));
			sql.append(whereCentroCusto.getWhere("AND"));
			sql.append(whereCargo.getWhere("AND"));
			sql.append(getWherePadrao("AND"));
			sql.append(aux);	
			Query query = session.createQuery(sql.toString());		
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);			
			query.setParametro("tiposAb83", tiposAb83);	
			query.setParametrosWhere(whereTrabalhador);
			query.setParametrosWhere(whereCentroCusto);			
			query.setParametrosWhere(whereCargo);
			return query;
			
		} finally {
			closeSession(session);
		}			
	}	
	
	/**
	 * Retorna dados de Fb10 para consulta Ficha de registro de empregados.
	 * 
	 * @param whereTrabalhador
	 * @param whereCentroCusto
	 * @param whereCargo
	 * @param tiposAb83
	 * @param dtInicial
	 * @param dtFinal
	 * @param incluirInativos
	 * @return
	 * @throws BancoDadosException
	 */
	public Query getDadosFb10sByFichaRegistroEmpregados(ParametrosWhere whereTrabalhador, 
			ParametrosWhere whereCentroCusto, ParametrosWhere whereCargo,
			Set<Integer> tiposAb83, Date dtInicial, Date dtFinal, boolean incluirInativos) throws BancoDadosException {
		// With incluirInativos false, workers with a non-null ab83dtres are dropped; with true the
		// filter is left out, so both kinds appear.
		String aux = incluirInativos ? "" : "AND ab83dtres IS NULL ";
		
		Session session = null;
		
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT fb10trab, fb10pai, fb10paf, fb10pgi, fb10pgf, fb10pbi, ");
		    sql.append("fb10pbf, fb10obs, ab83codigo, ab83nome ");
		    sql.append("FROM Fb10 ");
		    sql.append("INNER JOIN Ab83 ON ab83id = fb10trab ");
		    sql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
		    sql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");		        
		    // Rows are selected on fb10dtferias, not on the leave period dates, within the
		    // inclusive range and for the listed worker types.
		    sql.append("WHERE fb10dtferias BETWEEN :dtInicial AND :dtFinal AND ab83tipo IN (:tiposAb83) ");
		    sql.append(aux);
		    sql.append(whereTrabalhador.getWhere("AND"));
		    sql.append(whereCentroCusto.getWhere("AND"));
		    sql.append(whereCargo.getWhere("AND"));
		    sql.append(getWherePadrao("AND"));
		    sql.append("ORDER BY ab83codigo, fb10dtferias");		    
		    Query query = session.createQuery(sql.toString());
		    query.setParametro("tiposAb83", tiposAb83);
		    query.setParametro("dtInicial", dtInicial);
		    query.setParametro("dtFinal", dtFinal);
		    query.setParametrosWhere(whereTrabalhador);
		    query.setParametrosWhere(whereCentroCusto);
		    query.setParametrosWhere(whereCargo);
		    return query;
			
		} finally {
			closeSession(session);
		}    
	}
	
	/**
	 * Retorna dados de Fb10 para consulta Relação de saldo de férias.
	 * 
	 * @param whereTrabalhador
	 * @param whereCentroCusto
	 * @param ordenarPorCentroCusto
	 * @param idsFb10s
	 * @return
	 * @throws BancoDadosException
	 */
	public Query getDadosFb10sBySaldoDeFerias(ParametrosWhere whereTrabalhador, 
			ParametrosWhere whereCentroCusto, boolean ordenarPorCentroCusto,
			List<Long> idsFb10s) throws BancoDadosException {
		// The id filter is added only for a non-null, non-empty list, and a null or empty list
		// means no restriction by id. The same test guards the binding below, so the placeholder
		// is bound exactly when it is present in the text.
		String aux = idsFb10s != null && idsFb10s.size() > 0 
				? "AND fb10id IN (:idsFb10s) " : "";
		String order = ordenarPorCentroCusto
				? " ORDER BY ab20codigo, ab83codigo, fb10dtferias " 
				: " ORDER BY ab83codigo, fb10dtferias ";
		Session session = null;
		
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT fb10trab, fb10pai, fb10paf, fb10pgi, fb10pgf, fb10pbi, ");
			sql.append("fb10pbf, fb10obs, fb10dtferias, fb10diasdireito, fb10diasadiant, ");
			sql.append("fb10diasferias, fb10diasabono, ");
			sql.append("ab83codigo, ab83nome, ");
			sql.append("ab20codigo, ab20nome ");
			sql.append("FROM Fb10 ");
			sql.append("INNER JOIN Ab83 ON ab83id = fb10trab ");
			sql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			// Keeps rows where fb10diasdireito differs from fb10diasferias plus fb10diasabono. For
			// example, 30 with 20 and 0 is kept, while 30 with 20 and 10 is dropped. A NULL in any
			// of the three makes the comparison unknown, so that row is dropped.
			sql.append("WHERE fb10diasdireito <> (fb10diasferias + fb10diasabono) ");
			sql.append("AND ab83dtres IS NULL ");
			sql.append(aux);
			sql.append(whereTrabalhador.getWhere("AND"));
			sql.append(whereCentroCusto.getWhere("AND"));
			sql.append(getWherePadrao("AND"));
			sql.append(order);
			
			Query query = session.createQuery(sql.toString());
			query.setParametrosWhere(whereTrabalhador);
			query.setParametrosWhere(whereCentroCusto);
			
			if (idsFb10s != null && idsFb10s.size() > 0) {				
				query.setParametro("idsFb10s", idsFb10s);
			}
			
			return query;
			
		} finally {
				closeSession(session);
		}					
	}
}
