package sam.dao.cgs;

import java.util.Date;
import java.util.List;

import sam.dao.cgs.base.Ab76DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;

/**
 * DAO for Ab76 compositions; reads close their session in finally, updates commit or roll back
 * their own transaction.
 */
public class Ab76DAO extends Ab76DAOBase {

	/**
	 * Retorna a lista de id das composições correspondentes a uma formula, um item mps, um intervalo de itens e com grupo zero
	 * 
	 * @param mps
	 * @param itemIntervaloFormula
	 * @param formula
	 * @return
	 */

	public List<Long> findByMPSBetweenCodigoAndFormula( Integer mps, ParametrosWhere itemIntervaloFormula, Integer formula ) throws BancoDadosException{
		
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery(""
					+ "SELECT ab76id "
					+ "FROM Ab76 "
					+ "INNER JOIN Ab50 ON ab76item = ab50id "
					+ "WHERE ab76formula = :formula "
					+ "AND ab50mps = :mps "
					+ "AND ab50grupo = 0 "
					+ itemIntervaloFormula.getWhere("AND")
					+ getWherePadrao("And")
					+ " ORDER BY ab50mps, ab50codigo, ab76formula"
					
			);
			
			query.setParametro("formula", formula);
			query.setParametro("mps", mps);
			query.setParametrosWhere(itemIntervaloFormula);
			return query.getList(MultiSQLType.LONG);
		
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar lista de id de composições no intervalo de itens mencionado", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Traz os ids da composição e do processo das composições do intervalo de itens e formulas
	 * informado cujo processo não possui o item componente informado.
	 * 
	 * @param mps
	 * @param itemIntervaloFormula
	 * @param primeiraFormula
	 * @param ultimaFormula
	 * @param idProcesso
	 * @param idItemComposicao
	 * @return
	 */
	public ListResultSet findBetweenItemAndFormulaAndProcesso(Integer mps, ParametrosWhere itemIntervaloFormula, Integer primeiraFormula, Integer ultimaFormula, Long idProcesso, Long idItemComposicao) {
		Session session = null;
		try{
			session = openSession();
			// Here the ParametrosWhere is concatenated through its toString, not getWhere, and
			// still needs setParametrosWhere to bind its values.
			Query query = session.createQuery(""
					+ "SELECT ab76id, ab761id "
					+ "FROM Ab76 "
					+ "INNER JOIN Ab761 ON ab761comp = ab76id "
					+ "INNER JOIN Ab50 ON ab76item = ab50id "
					+ "WHERE ab50mps = :mps "
					+ "AND "+itemIntervaloFormula
					+ " AND ab76formula BETWEEN :formulaInicial AND :formulaFinal "
					+ " AND ab761proc = :idProcesso "
					+ " AND :idItemComposicao NOT IN (SELECT ab7611item FROM Ab7611 WHERE ab7611proc = ab761id ) "
					+ getWherePadrao("AND")
			);
			query.setParametrosWhere(itemIntervaloFormula);
			query.setParametro("mps", mps);
			query.setParametro("formulaInicial", primeiraFormula);
			query.setParametro("formulaFinal", ultimaFormula);
			query.setParametro("idProcesso", idProcesso);
			query.setParametro("idItemComposicao", idItemComposicao);
			return query.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException( "Erro ao selecionar composições por item, fórmula e processo.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Traz a lista de item compostos visualizando os dados do item e da ficha técnica incluindo os itens do MPS informado
	 * e delimitando de acordo com a formula inicial e final.
	 * 
	 * @param mps - tipo de item
	 * @param intervaloItem - intervalo de códigos do item
	 * @param listTiposItens - lista com os código tipos de item
	 * @param primeiraFormula
	 * @param ultimaFormula
	 * @return
	 */
	public ListResultSet findBetweenItemAndFormula(int mps, ParametrosWhere intervaloItem, List<Integer> listTiposItens, Integer primeiraFormula, Integer ultimaFormula ) {
		
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery(""
					+ "SELECT ab50id, ab50mps, ab50codigo, ab76formula, ab50txindireto, ab50txmargem, ab50tximpostos "
					+ "FROM Ab76 "
					+ "INNER JOIN Ab50 ON ab50id = ab76item "
					+ "INNER JOIN Aa50 ON ab50item = aa50id "
					+ "WHERE ab50mps = :mps "
					+ "AND "+ intervaloItem +" AND ab76formula BETWEEN :formulaInicial AND :formulaFinal "
					+ "AND ab50tipo IN(:listTiposItens) "
					+ getWherePadrao("AND")
					+ " ORDER BY ab50mps, ab50codigo, ab76formula"
			);
			query.setParametrosWhere(intervaloItem);
			query.setParametro("mps", mps);
			query.setParametro("formulaInicial", primeiraFormula);
			query.setParametro("formulaFinal", ultimaFormula);
			query.setParametro("listTiposItens", listTiposItens);
			return query.getListResultSet();
		
		}catch(Exception e){
			throw new BancoDadosException("Erro ao selecionar composições por itens e fórmula.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Recebe o item e a formula e retorna o Id da composicao para o item e formula correspondente
	 * 
	 * @param item
	 * @param formula
	 * @return idComposicao, ou null se a formula for zero
	 */
	public Long findIdComposicaoByItemAndFormula(Long item, int formula) {
		// Formula zero short-circuits to null without opening a session.
		if(formula == 0) {
			return null;
		}
		Session ses = null;
		try {
			ses = openSession();
			Query query = ses.createQuery(
					"SELECT ab76id FROM Ab76 "
					+ "WHERE ab76item = :item AND ab76formula = :formula "
					+ getWherePadrao("AND"));
			query.setParametro("item", item);
			query.setParametro("formula", formula);
			// The cast expects at most one Ab76 row per item and formula under the default filter.
			return (Long)query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar Composicao a partir do Item informado", e);
		} finally {
			RootDAO.closeSession(ses);
		}
	}
	
	/**
     * Retorna a menor formula da composição do item informado.
     * @return Integer
     */
	public Integer findPrimeiraFormulaByItem(Long idItem) {
		Session session = null;
		try{
			session = openSession();
			Query query=session.createQuery(""
					+ "SELECT ab76formula FROM Ab76 "
					+ "WHERE ab76item = :idItem "
					+ getWherePadrao("AND")
					+ " ORDER BY ab76formula");
			query.setParametro("idItem", idItem);
			query.setMaxResults(1);
			Integer formula = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			// No composition for the item yields 0, the same value treated as no formula elsewhere
			// in this class.
			return formula==null ? new Integer(0) : formula;
		}catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar a primeira fórmula da composição do item informado - Ab76.", e);
		}finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
     * Retorna a maior formula da composição do item informado.
     * @return Integer
     */
	public Integer findUltimaFormulaByItem(Long idItem) {
		Session session = null;
		try{
			session = openSession();
			Query query=session.createQuery(""
					+ "SELECT ab76formula FROM Ab76 "
					+ "WHERE ab76item = :idItem "
					+ getWherePadrao("AND")
					+ " ORDER BY ab76formula DESC");
			query.setParametro("idItem", idItem);
			query.setMaxResults(1);
			Integer formula = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			// Same fallback as the lowest formula: 0 when the item has no composition.
			return formula==null ? new Integer(0) : formula;
		}catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar a última fórmula da composição do item informado - Ab76.", e);
		}finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Atualiza campos de controle de revisão dos itens que possuem determinado 
	 * item em seus componentes
	 * 
	 * @param usuario
	 * @param nivelUsuario
	 * @param mps
	 * @param itens
	 * @param formulaInicial
	 * @param formulaFinal
	 * @param idComponente
	 * @param formulaComponente
	 * @return quantidade de registros atualizados
	 * @throws BancoDadosException
	 */
	public int updateByCodigoInicialFinalByComponenteAtualAndNovo(String usuario, Integer nivelUsuario, Integer mps, ParametrosWhere itens, Integer formulaInicial, Integer formulaFinal, Long idComponente, Integer formulaComponente) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			// The revision number is incremented in place, so running this twice for the same
			// arguments bumps it twice. Rows are matched by item, so every formula of an affected
			// item is revised, not only those inside the formula range.
			Query query = session.createQuery(""
					+ "UPDATE Ab76 "
					+ "SET ab76numrev = ab76numrev + 1, ab76dtrev = :data, ab76du = :dataUsuarioManutencao, ab76nv = :nivelUsuario "
					+ getWhereEmpresa("WHERE")
					+ " AND ab76item IN " +
							"    (SELECT ab76item " +
							"     FROM Ab76 " +
							"     INNER JOIN Ab50 ON ab76item = ab50id AND " +
							"     ab50mps = :mps AND "+ itens +" AND " +
							"     ab76formula BETWEEN :formulaInicial AND :formulaFinal " + getWhereEmpresa("AND") +
							" AND ab76id IN " +
							"         (SELECT ab761comp FROM Ab761 WHERE ab761id IN " +
							"         (SELECT ab7611proc FROM Ab7611 WHERE ab7611item = :idItemComponenteAtual AND ab7611formula = :formulaAtual)))"
			);

			query.setParametro("data", new Date());
			// The user string is stored in ab76du under the parameter named dataUsuarioManutencao.
			query.setParametro("dataUsuarioManutencao", usuario);
			query.setParametro("nivelUsuario", nivelUsuario);
			query.setParametro("mps", mps);
			query.setParametrosWhere(itens);
			query.setParametro("formulaInicial", formulaInicial);
			query.setParametro("formulaFinal", formulaFinal);
			query.setParametro("idItemComponenteAtual", idComponente);
			query.setParametro("formulaAtual", formulaComponente);
			int atualizado = query.executeUpdate();
			RootDAO.commit(session);
			return atualizado;
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar registros de Composição de Itens.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	
	/**
	 * Atualiza campos de controle de revisão das composições cujos processos, no intervalo
	 * de sequências informado, possuem o componente excluído.
	 */
	public int updateByCodigoInicialFinalAndProcessoInicialFinalByComponenteExcluido(String usuario, Integer nivelUsuario, Integer mps, ParametrosWhere itens, Integer formulaInicial, Integer formulaFinal, ParametrosWhere processos, Integer seqProcessoInicial, Integer seqProcessoFinal, Long idComponente, Integer formulaComponente) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			// Unlike the previous update, this one matches by composition id, so only the
			// compositions whose processes in the sequence range hold the removed component are
			// revised.
			Query query = session.createQuery(""
					+ "UPDATE Ab76 "
					+ "SET ab76numrev = ab76numrev + 1, ab76dtrev = :data, ab76du = :dataUsuarioManutencao, ab76nv = :nivelUsuario "
					+ getWhereEmpresa("WHERE")
					+ " AND ab76id IN "
					+ "         (SELECT ab761comp FROM Ab761 INNER JOIN Ab76 ON ab761comp = ab76id INNER JOIN Ab50 ON ab76item = ab50id INNER JOIN Ab73 ON ab761proc = ab73id WHERE ab761seq BETWEEN :seqProcessoInicial AND :seqProcessoFinal AND ab50mps = :mps "
					+ itens.getWhere("AND")
					+ processos.getWhere("AND")
					+ " AND ab76formula BETWEEN :formulaInicial AND :formulaFinal " + getWhereEmpresa("AND") +
					" AND ab761id IN " +
					"         (SELECT ab7611proc FROM Ab7611 WHERE ab7611item = :idItemComponenteExcluido" +
							" AND ab7611formula = :formulaComponenteExcluido))"
			);

			query.setParametro("data", new Date());
			query.setParametro("dataUsuarioManutencao", usuario);
			query.setParametro("nivelUsuario", nivelUsuario);
			query.setParametro("mps", mps);
			query.setParametrosWhere(itens);
			query.setParametro("formulaInicial", formulaInicial);
			query.setParametro("formulaFinal", formulaFinal);
			query.setParametrosWhere(processos);
			query.setParametro("seqProcessoInicial", seqProcessoInicial);
			query.setParametro("seqProcessoFinal", seqProcessoFinal);
			query.setParametro("idItemComponenteExcluido", idComponente);
			query.setParametro("formulaComponenteExcluido", formulaComponente);
			int atualizado = query.executeUpdate();
			RootDAO.commit(session);
			return atualizado;
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar registros de Composição de Itens.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}


	/**
	 * Retorna a consulta com o id e o código do item, o nome, a unidade de medida, a formula,
	 * tx indireto, tx margem e tx impostos das composições de acordo com os parâmetros.
	 * 
	 * @param mps
	 * @param intervaloItem
	 * @param listTiposItens
	 * @param primeiraFormula
	 * @param ultimaFormula
	 * @return Query
	 */
	public Query getComposicaoBetweenIniFin(int mps, ParametrosWhere intervaloItem, List<Integer> listTiposItens, Integer primeiraFormula, Integer ultimaFormula ) {
		Session session = null;
		try{
			session = openSession();
			// The session closes in finally before the caller runs the returned Query, so the
			// caller depends on Query not needing that session open. No catch here: errors
			// propagate unwrapped.
			Query query = session.createQuery(""
					+ "SELECT ab50id, ab50codigo, aa50na, ab50umv, ab76formula, ab50txindireto, ab50txmargem, ab50tximpostos "
					+ "FROM Ab76 "
					+ "INNER JOIN Ab50 ON ab50id = ab76item "
					+ "INNER JOIN Aa50 ON ab50item = aa50id "
					+ "WHERE ab50mps = :mps "
					+ "AND "+ intervaloItem +" AND ab76formula BETWEEN :formulaIni "
					+ "AND :formulaFin AND ab50tipo IN(:listTiposItens) "
					+ getWherePadrao("AND")
					+ " ORDER BY ab50codigo, ab76formula"
			);
			query.setParametrosWhere(intervaloItem);
			query.setParametro("mps", mps);
			query.setParametro("formulaIni", primeiraFormula);
			query.setParametro("formulaFin", ultimaFormula);
			query.setParametro("listTiposItens", listTiposItens);
		
		return query;
		}finally{
			RootDAO.closeSession(session);
		}
	}
	

	public Query getComposicaoByItemBetweenIniFin(int mps, ParametrosWhere intervaloItem, List<Integer> listTiposItens, Integer primeiraFormula,
			Integer ultimaFormula, boolean exibeSemInativacao, boolean exibePerioInativacao, Date dtInatiIni, Date dtInatiFin) {
		// With only exibeSemInativacao, just active compositions are kept; with only the period
		// flag, only those inactivated inside the dates; with both, the two clauses form one
		// parenthesised OR.
		String exibeSemInativacaoWhere = "";
        if (exibeSemInativacao) {
            exibeSemInativacaoWhere = "AND ab76di IS NULL ";
        }

        String exibePeriodoInativacaoWhere = "";
        if (exibePerioInativacao) {
        	if (exibeSemInativacao) {
        		// agrupa as duas condições de inativação para o OR não afetar o restante do filtro
        		exibeSemInativacaoWhere = "AND (ab76di IS NULL ";
        		exibePeriodoInativacaoWhere = " OR ab76di BETWEEN :dtInatiIni AND :dtInatiFin) ";
        	}else{
        		exibePeriodoInativacaoWhere = " AND ab76di BETWEEN :dtInatiIni AND :dtInatiFin ";
        	}
        }
		
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery(""
					+ "SELECT ab76id, ab76item, ab50id, ab50codigo, ab76formula, aa50na, aa50descr, ab50umu, ab50umv, ab50txindireto, ab50tximpostos, ab50txmargem, "
					+ "ab76id, ab76di, ab76dtformula, ab76numrev, ab76dtrev, ab76procedim "
					+ "FROM Ab76 "
					+ "INNER JOIN Ab50 ON ab50id = ab76item "
					+ "INNER JOIN Aa50 ON ab50item = aa50id "
					+ "WHERE ab50mps = :mps "
					+ "AND "+ intervaloItem +" AND ab76formula BETWEEN :formulaIni AND :formulaFin "
					+ "AND ab50tipo IN(:listTiposItens) "
					+ exibeSemInativacaoWhere
					+ exibePeriodoInativacaoWhere
					+ getWherePadrao("AND")
					+ " ORDER BY ab50codigo, ab76formula"
			);
			query.setParametrosWhere(intervaloItem);
			query.setParametro("mps", mps);
			query.setParametro("formulaIni", primeiraFormula);
			query.setParametro("formulaFin", ultimaFormula);
			// Date parameters are bound only when the period clause exists, since the query text
			// names them only then.
			if (exibePerioInativacao) {
				query.setParametro("dtInatiIni", dtInatiIni);
				query.setParametro("dtInatiFin", dtInatiFin);
			}
			query.setParametro("listTiposItens", listTiposItens);
		
		return query;
		}finally{
			RootDAO.closeSession(session);
		}
		
	}

}
