package sam.dao.scf;

import java.util.Date;
import java.util.List;
import java.util.Map;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da2012DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da20;
import sam.vo.scf.Da2012;

/**
 * Direct saves are blocked. The only write path through this class is salvarEspecificoDa2012 and
 * the update and delete methods below.
 */
public class Da2012DAO extends Da2012DAOBase {

   @Override
   public void save(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Tesouraria dos Lançamentos através deste método utilize o Businnes Object");
	}

	@Override
	public void saveOrUpdate(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Tesouraria dos Lançamentos através deste método utilize o Businnes Object");
	}

	@Override
	public void update(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Tesouraria dos Lançamentos através deste método utilize o Businnes Object");
	}

	public void salvarEspecificoDa2012(Da2012 da)  throws Exception
	{
		// Calls the base saveOrUpdate directly and skips the blocking override in this class.
		super.saveOrUpdate(da);
	}

    /**
     *
     * Deleta a tesouraria de um LCTO
     *
     * @param da201id
     * @throws BancoDadosException
     */
    public void deletaTesourariaByLcto(Long da201id) {
        Session session = null;

        try {
            session = openSession();
            // The delete runs in its own transaction, committed here. Any failure rolls it back
            // before the exception is wrapped.
            session.beginTransaction();

            Query query = session
                .createQuery("DELETE FROM Da2012 WHERE da2012lct = :da201id");

            query.setParametro("da201id", da201id);

            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception e) {
        	RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar tesouraria dos lançamentos - Da2012.",e);
        } finally {
            closeSession(session);
        }
    }
    /**
     * Localiza um movimento financeiro - Tesouraria pelo ID
     *
     * @param id
     * @throws BancoDadosException
     */
	public Da2012 findByIdJoinDa201(Long id) {
		Session session = null;
		try {
			session = openSession();

			// INNER JOIN FETCH loads the parent entry with the row. A row with no matching entry
			// returns null, as if the row did not exist.
			Query query = session.createQuery(" SELECT * FROM Da2012 da2012 INNER JOIN FETCH da2012.da201 da201 " + " WHERE da2012id = :id");

			query.setParametro("id", id);

			return (Da2012)query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch(Exception e){
			throw new BancoDadosException("Erro ao localizar o Movimento Financeiro - Tesouraria a partir do seu ID",e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 *
	 * Localiza os dados que serão utilizados para geração do IDM de cheques
	 *
	 *
	 * @param idDa20
	 * @param da201ctac
	 * @param da2012tipo
	 * @throws BancoDadosException
	 */
	public ListResultSet getDadosIdmCheque(Long idDa20, Long da201ctac, Long da2012tipo) {
		Session session = null;

		try {
			session = openSession();

			Query query = session

				.createQuery("SELECT aa601nome AS aa65municipio, da2012valor, da2012id, da2012dtvcto, da2012dtemis, da201agrup, da201nominal, da201id "
							 + "FROM Da2012 "
							 + " INNER JOIN Da201 ON da2012lct = da201id "
							 + " INNER JOIN Da20 ON da201movim = da20id "
							 + " INNER JOIN Aa65 ON da20empresa = aa65id "
							 + " INNER JOIN Aa601 ON aa65municipio = aa601id "
							 + "WHERE da20id = :idDa20 AND da201dc = 1 AND da201ctac = :da201ctac "
							 + " AND da2012num = 0 AND da2012tipo = :da2012tipo "
							 + getWherePadrao("AND", Da20.class) + " ORDER BY da201agrup, da201lct");

			query.setParametro("idDa20", idDa20);
			query.setParametro("da201ctac", da201ctac);
			query.setParametro("da2012tipo", da2012tipo);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados para a geração do IDM de cheques.", e);
		} finally {
			closeSession(session);
		}
	}
	/**
	 * Localiza o próximo número de cheque, mediante o número do banco
	 *
	 * @param banco
	 * @throws BancoDadosException
	 */
	public Integer findNextNumChequeByBanco(String banco) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// Takes the highest cheque number used for this bank across the entries that pass the
			// standard filter.
			Query query = session.createQuery("SELECT MAX(da2012num) FROM Da2012 INNER JOIN Da201 ON da2012lct = da201id INNER JOIN Da20 ON da201movim = da20id WHERE da2012numbco = :banco AND da201dc = :dc " + getWherePadrao("AND", Da20.class));

			query.setParametro("banco", banco);
			query.setParametro("dc", 1);

			Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);

			// With no earlier cheque, MAX gives null and numbering starts at 1. Otherwise it is
			// the highest number plus one, for example 57 gives 58. Two calls made at the same
			// time can get the same number.
			return uniqueResult == null ? 1 : uniqueResult + 1;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o próximo número do cheque - Da2012.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Grava os dados dos cheques na tesouraria
	 *
	 * @param numeros
	 * @param dtEmis
	 * @param updateVcto
	 * @param dtVcto
	 * @param numBco
	 * @param ageBco
	 * @param ctaBco
	 * @throws BancoDadosException
	 */
	public void incluirDadosDaTesuraria(Map<Da2012, Integer> numeros, Date dtEmis, boolean updateVcto, Date dtVcto, String numBco, String ageBco, String ctaBco) {
		Session session = null;

		try {
			session = openSession();
			session.beginTransaction();

			// The due-date assignment is added only when updateVcto is true, so the parameter
			// below is set only when the placeholder exists in the SQL.
			String vctoClause = updateVcto ? "da2012dtvcto = :da2012dtvcto, " : "";

			// One UPDATE per map key, all inside one transaction: either every cheque gets its
			// number or none do. An empty map commits with nothing changed.
			for (Da2012 da : numeros.keySet()) {
				Query query = session
					.createQuery("UPDATE Da2012 SET da2012num = :da2012num, da2012dtEmis = :da2012dtemis, "
								 + "da2012numbco = :da2012numbco, " + vctoClause
								 + "da2012agebco = :da2012agebco, da2012ctabco = :da2012ctabco, "
								 + "da2012clibco = :da2012clibco WHERE da2012id = :id");

				query.setParametro("da2012num", numeros.get(da));
				query.setParametro("da2012dtemis", dtEmis);

				if (updateVcto) {
					query.setParametro("da2012dtvcto", dtVcto);
				}

				query.setParametro("da2012numbco", numBco);
				query.setParametro("da2012agebco", ageBco);
				query.setParametro("da2012ctabco", ctaBco);
				// Takes the value from the active company's aa65rs for every row.
				query.setParametro("da2012clibco", this.getVariaveisDoSistema().getEmpresaAtiva().getAa65rs());
				query.setParametro("id", da.getDa2012id());

				query.executeUpdate();
			}
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao incluir dados dos cheques na tesouraria", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

    /**
     * Localiza os registros da tesouraria vinculados ao cheque
     *
     * @param da12id
     * @throws BancoDadosException
     */
    public List<Da2012> findTesourariaByCheque(Long da12id)
        throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            Query query = session
                .createQuery("SELECT * "
                             + "FROM Da2012 "
                             + "WHERE da2012cheque = :da12id ");

            query.setParametro("da12id", da12id);

            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar tesouraria por cheque - Da2012.",
                                        e);
        } finally {
            closeSession(session);
		}
	}
	/**
	 * Busca lançamentos e seus dados de Tesouraria associados a um movimento e a um tipo de valor,
	 * respeitando os critérios passados no WHERE e no filtro de Conciliação.
	 *
	 * Através da query gerada a partir deste método é possivel obter os seguintes dados:
	 * - Dados do tipo da tesouraria e do tipo do documento
	 * - Número do documento
	 * - Valor do lançamento
	 * - Data de emissão da tesouraria
	 * - Data de vencimento da tesouraria
	 * - Datas de emissão e vencimento do documento
	 * - Número da tesouraria
	 * - Conta corrente
	 * - Histórico do lançamento
	 * - Codigo e nome da entidade do documento
	 *
	 *
	 * @param da20id
	 * @param dc
	 * @param concFiltro
	 * @param idAb15
	 * @param numIni
	 * @param numFim
	 * @param where
	 * @param emisIni
	 * @param emisFim
	 * @throws BancoDadosException
	 */
	public Query getDadosTesourariaAndLctosByMovimento(Long da20id, int dc, int concFiltro, Long idAb15, Integer numIni, Integer numFim, ParametrosWhere where, Date emisIni, Date emisFim) throws BancoDadosException {
		Session session = null;

		try {
			// concFiltro 2 means no reconciliation filter. 0 asks for da112conc = 1 and any other
			// value asks for da112conc = 0. The clause and its parameter must stay in step.
			String concClause = concFiltro == 2 ? "" : " AND da2012conc = :conc ";

			session = openSession();

			Query query = session
				.createQuery("SELECT da2012id, ab15Tes.ab15codigo, ab15Tes.ab15nome, ab15Doc.ab15codigo as ab15codDoc, ab15Doc.ab15nome as ab15nomeDoc, da02num, da2012num, da02dtvctor, "
							 + "da2012dtemis, da2012dtvcto, da10codigo, da10nome, ab80codigo, aa80nome, da02dtemis, da2012valor, da201hist "
							 + "FROM Da2012 INNER JOIN Da201 ON da201id = da2012lct INNER JOIN Da20 ON da20id = da201movim "
							 + "INNER JOIN Ab15 as ab15Tes ON ab15Tes.ab15id = da2012tipo "
							 + "INNER JOIN Da10 ON da10id = da201ctac LEFT JOIN Da02 ON da02id = da201docum "
							 + "LEFT JOIN Ab80 ON ab80id = da02ent LEFT JOIN Aa80 ON aa80id = ab80ent LEFT JOIN Ab15 as ab15Doc ON ab15Doc.ab15id = da02tipo "
							 + "WHERE da20id = :da20id AND da201dc = :dc " + concClause
							 + " AND " + "da2012num BETWEEN :numIni AND :numFim AND da2012tipo = :idAb15 AND "
							 + "da2012dtemis BETWEEN :emisIni AND :emisFim " + where.getWhere("AND") + getWherePadrao("AND", Da20.class)
							 + " ORDER BY ab15codigo, da2012num, da10codigo");

			query.setParametro("da20id", da20id);
			query.setParametro("dc", dc);

			if (concFiltro != 2) {
				query.setParametro("conc", concFiltro == 0 ? 1 : 0);
			}

			query.setParametro("idAb15", idAb15);
			query.setParametro("numIni", numIni);
			query.setParametro("numFim", numFim);
			query.setParametro("emisIni", emisIni);
			query.setParametro("emisFim", emisFim);
			// Binds the parameters of the extra filters added through where.getWhere.
			query.setParametrosWhere(where);

			return query;
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Retorna os dados da tesouraria de um laçamento
	 *
	 *
	 * @param da201id
	 * @throws BancoDadosException
	 */
	public Query getDadosTesourariaByLcto(Long da201id)
		throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery("SELECT da2012lct, ab15.*, da2012.* FROM Da2012 "
										+ "INNER JOIN Ab15 ON ab15id = da2012tipo WHERE da2012lct = :da201id  ORDER BY ab15codigo, da2012num");

			query.setParametro("da201id", da201id);

            // Returned after the finally block below closes the session.
            return query;
        } finally {
            closeSession(session);
        }
    }
}
