package sam.dao.sce;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.base.Bc02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;

public class Bc02DAO extends Bc02DAOBase {

	/**
	 * Recupera o ListResultSet com os dados dos lançamentos do estoque que satisfazem as condições.
	 * 
	 * @param idAb50 - ID do item.
	 * @param dataInicial - início do intervalo de datas.
	 * @param dataFinal - término do intervalo de datas.
	 * @param filtroCCusto - Parâmetros de where pasão o uso de Like.
	 * @param ab59ids - Códigos de movimentação.
	 * @param filtroLocal - Parâmetros de where pasão o uso de Like.
	 * @param filtroEntidade - Parâmetros de where pasão o uso de Like.
	 * @param filtroDocumento- Parâmetros de where pasão o uso de Like.
	 * @param filtroSeletivo - Parâmetros de where pasão o uso de Like.
	 * @param filtroEspecificacao - Parâmetros de where pasão o uso de Like.
	 * @param numInicial - número inicial do documento.
	 * @param numFinal - número final do documento.
	 * @param loteInicial - lote inicial.
	 * @param loteFinal - lote final.
	 * @param serieInicial - série inicial.
	 * @param serieFinal - série final.
	 * @param filtroForma - Parâmetros de where pasão o uso de Like.
	 * @return Objeto ListResultSet com os dados dos lançamentos do estoque.
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosEspecificacoesByItemBetweenDataBetweenCodMovBetweenCCustoBetweenLocalBetweenEntidadeBetweenDocumentoBetweenLoteBetweenSerie(Long idAb50, Date dataInicial, Date dataFinal, ParametrosWhere filtroCCusto, Set<Long> ab59ids, ParametrosWhere filtroLocal,
			ParametrosWhere filtroEntidade, ParametrosWhere filtroDocumento, ParametrosWhere filtroSeletivo, ParametrosWhere filtroEspecificacao, Integer numInicial, Integer numFinal, String loteInicial, String loteFinal, String serieInicial, String serieFinal, ParametrosWhere filtroForma) throws
			BancoDadosException {
		
		// The session starts as null so the finally block can always call closeSession, even when
		// openSession itself throws.
		Session session = null;
		try {
			// para o intervalo de lote e série, a condição OR evita perder lançamentos
			// que não possuem lote e série informados
			String condicaoLote = " AND (bc02lote BETWEEN :loteInicial AND :loteFinal ";
			// The IS NULL branch is added only when at least one bound of the lote range is
			// missing. With both bounds given, entries with no lote are excluded.
			if(loteInicial == null || loteFinal == null) {
				condicaoLote += "OR bc02lote IS NULL ";
			}
			condicaoLote += ") ";
			
			// The série range follows the same rule as the lote range just above.
			String condicaoSerie = " AND (bc02serie BETWEEN :serieInicial AND :serieFinal ";
			if(serieInicial == null || serieFinal == null) {
				condicaoSerie += "OR bc02serie IS NULL ";
			}
			condicaoSerie += ") ";
			
			session = openSession();
			// INNER JOINs drop any entry without a matching item, movement code, local or status.
			// LEFT JOINs keep entries whose document type, entity or cost center is empty, and
			// return nulls for those columns.
			Query query = session.createQuery(
				    "SELECT bc02id, bc02item, bc02data, bc02mov, bc02descrmov, bc02qt, bc02pm, bc02custounit, "
				    + "ab15prop.ab15codigo as ab15codigoprop, ab15prop.ab15nome as ab15nomeprop, bc02num, "
				    + "ab80prop.ab80codigo as ab80codigoprop, aa80prop.aa80na as aa80naprop, bc02stat, "
				    + "ab54codigo, ab19codigo, bc02lote, bc02serie, ab20codigo, ab20nome, bc02dtemis, bc02dtfabric, bc02dtvalid FROM Bc02 "
				    + "INNER JOIN Ab50 ON bc02item = ab50id "
				    + "INNER JOIN Aa50 ON ab50item = aa50id "
				    + "INNER JOIN Ab59 ON bc02codmov = ab59id "
				    + "INNER JOIN Ab19 ON bc02local = ab19id "
				    + "INNER JOIN Ab54 ON bc02stat = ab54id "
				    + "LEFT JOIN Ab15 ab15prop ON bc02tipo = ab15prop.ab15id "
				    + "LEFT JOIN Ab80 ab80prop ON bc02ent = ab80prop.ab80id "
				    + "LEFT JOIN Aa80 aa80prop ON ab80prop.ab80ent = aa80prop.aa80id "
				    + "LEFT JOIN Ab15 ab15terc ON bc02tipo3 = ab15terc.ab15id "
				    + "LEFT JOIN Ab80 ab80terc ON bc02ent3 = ab80terc.ab80id "
				    + "LEFT JOIN Ab20 ON bc02cc = ab20id "
				    + "WHERE bc02item = :idab50 AND bc02data BETWEEN :dataInicial AND :dataFinal AND bc02codmov IN (:ab59ids) AND bc02num BETWEEN :numInicial AND :numFinal "
				    + filtroEntidade.getWhere("AND")
				    + filtroDocumento.getWhere("AND")
				    + filtroEspecificacao.getWhere("AND")
				    + filtroSeletivo.getWhere("AND")
				    + filtroLocal.getWhere("AND")
				    + condicaoLote + condicaoSerie
				    + filtroCCusto.getWhere("AND")
				    + filtroForma.getWhere("AND")
				    + getWherePadrao("AND")
				    + " ORDER BY bc02data, bc02id");

			// Every named parameter in the statement must be bound, including the ones that come
			// from each ParametrosWhere filter, or the query cannot run.
			query.setParametro("idab50", idAb50);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("ab59ids", ab59ids);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			// Each filter fills in the parameters of the fragment it added to the WHERE clause
			// through getWhere, so a filter appended to the text must also be passed here.
			query.setParametrosWhere(filtroCCusto);
			query.setParametrosWhere(filtroLocal);
			query.setParametrosWhere(filtroEntidade);
			query.setParametrosWhere(filtroDocumento);
			query.setParametrosWhere(filtroSeletivo);
			query.setParametrosWhere(filtroEspecificacao);
			// A null lote or série bound is replaced so the parameter is still bound. Matching of
			// entries with no value is then left to the IS NULL branch added above.
			query.setParametro("loteInicial", loteInicial == null ? "" : loteInicial);
			query.setParametro("loteFinal", loteFinal == null ? "" : loteFinal);
			query.setParametro("serieInicial", serieInicial == null ? "" : serieInicial);
			query.setParametro("serieFinal", serieFinal == null ? "" : serieFinal);
			query.setParametrosWhere(filtroForma);
			
			// Results come sorted by date and then by id, so entries on the same date keep a
			// stable order.
			return query.getListResultSet();
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar os lançamentos por id do item, intervalo de datas, código de movimentação, centro de custo, local, entidade, documento, número por item e o valor de forma seletiva e especificações.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Localiza id dos lançamentos por item e data menor ou igual a data informada.
	 * @param idItem - id do item.
	 * @param data - data.
	 * @return List com o(s) id(s) do(s) lançamento(s).
	 * @throws BancoDadosException
	 */
	public List<Long> findLancamentosByIdItemANDDataMenorIgual(Long idItem, Date data) throws BancoDadosException {
		
		Session session = null;
		
		try {
			session = openSession();
			// Only ids are returned. The date bound is inclusive, so entries on exactly that date
			// are included.
			Query query = session.createQuery("SELECT bc02id FROM Bc02 WHERE bc02item = :idItem AND bc02data <= :data " + getWherePadrao("AND"));
			query.setParametro("idItem", idItem);
			query.setParametro("data", data);
			
			return query.getList(MultiSQLType.LONG);
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao obter os lançamentos por item com data menor ou igual a informada.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Apaga o vinculo com o lançamento no estoque (bc02idvinc), substituindo-o por null.
	 * @param idBc02 - id do lançamento no estoque.
	 * @throws BancoDadosException
	 */
	public void updateApagaVinculoLcto(Long idBc02) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			// The match is on bc02idvinc, not bc02id. This clears the link on every entry that
			// points to the given entry, while the given entry itself is left unchanged.
			Query query = session.createQuery("UPDATE Bc02 SET bc02idvinc = :valor WHERE bc02idvinc = :idBc02 ");
			query.setParametro("idBc02", idBc02);
			// The new value is bound as a parameter set to null, which writes SQL NULL into the
			// link column.
			query.setParametro("valor", null);
			query.executeUpdate();
			
			RootDAO.commit(session);
		}
		catch(Exception e){
			// On failure the update is rolled back before the exception is wrapped, so no partial
			// clearing is committed.
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao apagar vínculo com lançamento.", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Apaga vinculos dos lançamentos no estoque (bc02idvinc) com base 
	 * nos códigos destes lançamentos.
	 * 
	 * @param idsBc02 - Lista de códigos dos lançamentos vinculados no estoque.
	 * @throws BancoDadosException 
	 */
	public void updateApagaVinculosLctos(List<Long> idsBc02) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			// This is the list form of updateApagaVinculoLcto. Entries whose link points to any of
			// the given ids have that link cleared.
			Query query = session.createQuery("UPDATE Bc02 SET bc02idvinc = :valor WHERE bc02idvinc IN (:idsBc02) ");
			
			query.setParametro("idsBc02", idsBc02);
			query.setParametro("valor", null);
			
			query.executeUpdate();

			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao apagar vínculos com lançamentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Altera os lançamentos por item no intervalo de datas e por cód. movimentação, setando o campo
	 * bc02vlr de sufixo numVlr (ex.: numVlr = 2 para bc02vlr2) com zero.
	 * @param idItem - id do item.
	 * @param dataInicial - data inicial.
	 * @param dataFinal - data final.
	 * @param idsCodMov - lista de códigos de movimentação.
	 * @param numVlr - número do campo vlr (ex.: 2 para bc02vlr2).
	 * @throws BancoDadosException
	 */
	public void updateLancamentosBetweenDataAndItemAndCodMov(Long idItem, Date dataInicial, Date dataFinal, List<Long> idsCodMov, int numVlr) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// A column name cannot be a bind parameter, so the numVlr suffix is concatenated into
			// the statement. For example, numVlr = 2 targets bc02vlr2.
			Query query = session.createQuery(new StringBuilder().append("UPDATE Bc02 SET bc02vlr").append(numVlr).append(" = :valor1 ")
					.append("WHERE bc02codmov IN (:idsCodMov) AND bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal ")
					.append(getWherePadrao("AND")).toString());
			query.setParametro("idItem", idItem);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("idsCodMov", idsCodMov);
			// The chosen column is always set to zero, never to null.
			query.setParametro("valor1", new Decimal(0));
			
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch(Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao alterar os lançamentos por item no intervalo de datas e por cód. movimentação.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Altera o tipo de documento e o número dos lançamentos (update na tabela Bc02).
	 * 
	 * @param idOrigem - ID do tipo de documento de origem.
	 * @param numOrigem - Número do documento de origem.
	 * @param idDestino - ID do tipo de documento de destino.
	 * @param numDestino - Número do documento de destino.
	 * @throws BancoDadosException
	 */
	public void updateAlteraTipoDocANDNum(Long idOrigem, Integer numOrigem, Long idDestino, Integer numDestino) throws BancoDadosException{
	
		Session session = null;
		try{
			session = openSession();
			// The update runs inside an explicit transaction, so it is committed or rolled back as
			// one unit.
			session.beginTransaction();
			
			// The document type and the number are matched as a pair and rewritten together.
			// Entries of the same type with a different number are left unchanged.
			Query query = session.createQuery("UPDATE Bc02 SET bc02tipo = :ab15idDestino, bc02num = :numDestino " +
		   		   						      "WHERE bc02tipo = :ab15idOrigem AND bc02num = :numOrigem " +
		   		   						      getWherePadrao("AND"));

			query.setParametro("ab15idOrigem", idOrigem);
			query.setParametro("numOrigem", numOrigem);
			
			query.setParametro("ab15idDestino", idDestino);
			query.setParametro("numDestino", numDestino);
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao alterar tipo de documento e número dos lançamentos (update na tabela Bc02).", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	
	}
	
	/**
	 * Acumula valor no campo bc02resbx através do id do lançamento utilizado.
	 * @param idbc02 - id do lançamento utilizado.
	 * @param qtdeLcto - quantidade a acumular.
	 * @throws BancoDadosException
	 */
	public void updateAcumulaValorInBc02resbx(Long idbc02, Decimal qtdeLcto) throws BancoDadosException {
		Session session = null;
		
		try{
			session = openSession();
			session.beginTransaction();
			
			// The sum is computed by the database inside the UPDATE, so there is no separate read
			// and write in Java. Under standard SQL, a NULL bc02resbx stays NULL after the
			// addition.
			Query query = session.createQuery("UPDATE Bc02 SET bc02resbx = bc02resbx + :qtdeLcto " +
		   		   						      "WHERE bc02id = :idbc02 " + 
		   		   						      getWherePadrao("AND"));
			
			query.setParametro("qtdeLcto", qtdeLcto);
			query.setParametro("idbc02", idbc02);
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao acumular valor no campo bc02resbx (update na tabela Bc02).", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Diminui valor no campo bc02resbx através do id do lançamento utilizado.
	 * @param idbc02 - id do lançamento utilizado.
	 * @param qtdeLcto - quantidade a diminuir.
	 * @throws BancoDadosException
	 */
	public void updateDiminuiValorInBc02resbx(Long idbc02, Decimal qtdeLcto) throws BancoDadosException{
		Session session = null;
		
		try{
			session = openSession();
			session.beginTransaction();
			
			// This is the mirror of updateAcumulaValorInBc02resbx. Nothing stops the result from
			// going below zero.
			Query query = session.createQuery("UPDATE Bc02 SET bc02resbx = bc02resbx - :qtdeLcto " +
		   		   						      "WHERE bc02id = :idbc02 " + 
		   		   						      getWherePadrao("AND"));

			query.setParametro("qtdeLcto", qtdeLcto);
			query.setParametro("idbc02", idbc02);
			query.executeUpdate();
			
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao diminuir valor no campo bc02resbx (update na tabela Bc02).", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Anula reserva (setar bc02lctprinc = 2) através do id do lançamento.
	 * @param idbc02 - id do lançamento.
	 * @throws BancoDadosException
	 */
	public void updateAnulaReserva(Long idbc02) throws BancoDadosException{
		Session session = null;
	
		try{
			session = openSession();
			session.beginTransaction();
			
			// The value 2 is fixed in the statement, so this method cannot set any other value.
			// Use updateLctPrincipalById to choose the value.
			Query query = session.createQuery("UPDATE Bc02 SET bc02lctprinc = 2 WHERE bc02id = :idbc02 " +
		   				  					  getWherePadrao("AND"));
			
			query.setParametro("idbc02", idbc02);
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao anular reserva (update na tabela Bc02).", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Anula reserva (setar bc02lctprinc = 2) através do tipo de documento e número do documento.
	 * @param idAb15 - id do tipo de documento.
	 * @param num - número do documento.
	 * @throws BancoDadosException
	 */
	public void updateAnulaReservaByTipoANDNumero(Long idAb15, Integer num) throws BancoDadosException{
		Session session = null;
	
		try{
			session = openSession();
			session.beginTransaction();
			
			// Every entry of that document type and number is marked in one statement.
			Query query = session.createQuery("UPDATE Bc02 SET bc02lctprinc = 2 WHERE bc02tipo = :idAb15 AND bc02num = :num " +
		   				 					  getWherePadrao("AND"));
			
			query.setParametro("idAb15", idAb15);
			query.setParametro("num", num);
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao anular reserva por tipo e número do documento" +
										  "(update na tabela Bc02).", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Altera lcto principal do estoque apartir do seu id.
	 * @param idBc02 - id do lançamento utilizado no estoque;
	 * @param lctPrinc - lançamento principal do estoque;
	 * @throws BancoDadosException
	 */
	public void updateLctPrincipalById(Long idBc02, Integer lctPrinc) throws BancoDadosException {
		Session session = null;
	
		try {
			session = openSession();
			session.beginTransaction();
			
			// No default filter is appended here, so the entry with this id is changed no matter
			// what getWherePadrao would restrict.
			Query query = session.createQuery("UPDATE Bc02 SET bc02lctprinc = :lctPrinc WHERE bc02id = :idBc02");
			query.setParametro("idBc02", idBc02);
			query.setParametro("lctPrinc", lctPrinc);
			query.executeUpdate();

			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao setar lcto principal do estoque.", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Zera valores do lote série por item, lote, série.
	 * 
	 * @param idItem - id do item.
	 * @param filtro - Parâmetros de where pasão o uso de Like.
	 * @throws BancoDadosException
	 */
	public void updateZerarLoteSerie(Long idItem, ParametrosWhere filtro) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			session.beginTransaction();
			
			// Both lote and série are set to the string "0" on every entry of the item that also
			// satisfies the filter.
			Query query = session.createQuery("UPDATE Bc02 SET bc02lote = :lote, bc02serie = :serie WHERE bc02item = :idItem " + filtro);
			query.setParametro("idItem", idItem);
			query.setParametrosWhere(filtro);
			query.setParametro("lote", "0");
			query.setParametro("serie", "0");
			query.executeUpdate();
			
			RootDAO.commit(session);
		}
		catch(Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao zerar lote série por item, lote, série.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Altera valor de campo do lcto. Ex coluna, 2 = bc02vlr2
	 * @param idbc02 - id do lançamento utilizado no estoque;
	 * @param valor - Objeto Decimal com o valor;
	 * @param coluna - número que será colocado na coluna vlr Ex (coluna, 2 = bc02vlr2);
	 * @throws BancoDadosException
	 */
	public void updateAlteraValorLcto(Long idbc02, Decimal valor, Integer coluna) throws BancoDadosException {
		Session session = null;
	
		try{
			session = openSession();
			session.beginTransaction();
			
			// The column suffix is concatenated into the statement. For example, coluna = 2 writes
			// bc02vlr2, while the value itself stays a bind parameter.
			Query query = session.createQuery(new StringBuilder().append("UPDATE Bc02 SET bc02vlr").append(coluna).append(" = :valor ")
					.append("WHERE bc02id = :idbc02 ").append(getWherePadrao("AND")).toString());
			query.setParametro("valor", valor);
			query.setParametro("idbc02", idbc02);
			
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao alterar valor de campo do lcto.", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Altera valor de campo do lcto. Ex (campo bc02vlr1 += valor1, campo bc02vlr2 = valor2, campo bc02vlr3 = valor3)
	 * @param idbc02 - id do lançamento no estoque;
	 * @param valor1 - valor a ser acumulado no campo;
	 * @param coluna1 - número que será utilizado como sufixo no nome do campo
	 * @param valor2 - valor a ser gravado no campo;
	 * @param coluna2 - número que será utilizado como sufixo no nome do campo;
	 * @param valor3 - valor a ser gravado no campo;
	 * @param coluna3 - número que será utilizado como sufixo no nome do campo;
	 * @throws BancoDadosException
	 */
	public void updateAlteraValorLcto(Long idbc02, Decimal valor1, Integer coluna1, Decimal valor2, Integer coluna2, Decimal valor3, Integer coluna3) throws BancoDadosException {
		Session session = null;
	
		try{
			session = openSession();
			session.beginTransaction();
			
			// The first column accumulates and the others overwrite. With coluna1 = 1, coluna2 =
			// 2, coluna3 = 3 and valor1 = 5, the row gets bc02vlr1 = old bc02vlr1 + 5, bc02vlr2 =
			// valor2 and bc02vlr3 = valor3.
			Query query = session.createQuery(new StringBuilder().append("UPDATE Bc02 SET bc02vlr").append(coluna1)
					.append(" = bc02vlr").append(coluna1).append(" + :valor1, ")
					.append("bc02vlr").append(coluna2).append(" = :valor2, ")
					.append("bc02vlr").append(coluna3).append(" = :valor3 ")
					.append("WHERE bc02id = :idbc02 ").append(getWherePadrao("AND")).toString());
			// All three values are bound even when their columns would be overwritten, so passing
			// null writes NULL into that column.
			query.setParametro("valor1", valor1);
			query.setParametro("valor2", valor2);
			query.setParametro("valor3", valor3);
			query.setParametro("idbc02", idbc02);
			
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao alterar valor de campo do lcto.", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Altera valor de campo do lcto. Ex (campo bc02vlr4 = valor4, seta os campos famaglut, codaglut, bc02qt e custo)
	 * @param idbc02 - id do lançamento no estoque;
	 * @param famAglut - novo valor para famAglut do lançamento Bc02;
	 * @param codAglut - novo valor para codAglut do lançamento Bc02;
	 * @param valor1 - valor a ser acumulado no campo;
	 * @param coluna1 - número que será utilizado como sufixo no nome do campo
	 * @param valor2 - valor a ser gravado no campo;
	 * @param coluna2 - número que será utilizado como sufixo no nome do campo;
	 * @param valor3 - valor a ser gravado no campo;
	 * @param coluna3 - número que será utilizado como sufixo no nome do campo;
	 * @param valor4 - valor a ser gravado no campo;
	 * @param coluna4 - número que será utilizado como sufixo no nome do campo;
	 * @param qt - Decimal - quantidade para atualizar o campo do lançamento bc02qt;
	 * @param custo - Decimal - valor para atualizar o campo do lançamento do campo bc02custo;
	 * @throws BancoDadosException
	 */
	public void updateAlteraValorLctoFamAglutCodAglut(Long idbc02, Long famAglut, String codAglut, Decimal valor1, Integer coluna1, 
			Decimal valor2, Integer coluna2, Decimal valor3, Integer coluna3, Decimal valor4, Integer coluna4,
			Decimal qt, Decimal custo) throws BancoDadosException {
		
		Session session = null;
	
		try{
			session = openSession();
			session.beginTransaction();
			
			// Only coluna1 accumulates. The other three columns and qt, custo, famaglut and
			// codaglut are overwritten in the same single-row statement.
			Query query = session.createQuery(new StringBuilder().append("UPDATE Bc02 SET bc02vlr").append(coluna1)
					.append(" = bc02vlr").append(coluna1).append(" + :valor1, ")
					.append("bc02vlr").append(coluna2).append(" = :valor2, ")
					.append("bc02vlr").append(coluna3).append(" = :valor3, ")
					.append("bc02vlr").append(coluna4).append(" = :valor4, ")
					.append("bc02qt = :qt, bc02custo = :custo, ")
					.append("bc02famaglut = :famAglut, bc02codaglut = :codAglut ")
					.append("WHERE bc02id = :idbc02 ").append(getWherePadrao("AND")).toString());
			query.setParametro("valor1", valor1);
			query.setParametro("valor2", valor2);
			query.setParametro("valor3", valor3);
			query.setParametro("valor4", valor4);
			query.setParametro("qt", qt);
			query.setParametro("custo", custo);
			query.setParametro("famAglut", famAglut);
			query.setParametro("codAglut", codAglut);
			query.setParametro("idbc02", idbc02);
			
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao alterar valor de campo do lcto.", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Altera valor de campo do lcto. Ex (campo bc02vlr1 += valor1, bc02vlr5 = valor5)
	 * @param idbc02 - id do lançamento no estoque;
	 * @param valor1 - valor a ser acumulado no campo;
	 * @param coluna1 - número que será utilizado como sufixo no nome do campo
	 * @param valor2 - valor a ser gravado no campo;
	 * @param coluna2 - número que será utilizado como sufixo no nome do campo;
	 * @param valor3 - valor a ser gravado no campo;
	 * @param coluna3 - número que será utilizado como sufixo no nome do campo;
	 * @param valor4 - valor a ser gravado no campo;
	 * @param coluna4 - número que será utilizado como sufixo no nome do campo;
	 * @param valor5 - valor a ser gravado no campo;
	 * @param coluna5 - número que será utilizado como sufixo no nome do campo;
	 * @throws BancoDadosException
	 */
	public void updateAlteraValorLcto(Long idbc02, Decimal valor1, Integer coluna1, Decimal valor2, Integer coluna2, 
			Decimal valor3, Integer coluna3, Decimal valor4, Integer coluna4, Decimal valor5, Integer coluna5) throws BancoDadosException {
		
		Session session = null;
	
		try{
			session = openSession();
			session.beginTransaction();
			
			// The same rule applies as in the three-column overload: the first column is added to
			// and the other four are replaced.
			Query query = session.createQuery(new StringBuilder().append("UPDATE Bc02 SET bc02vlr").append(coluna1)
					.append(" = bc02vlr").append(coluna1).append(" + :valor1, ")
					.append("bc02vlr").append(coluna2).append(" = :valor2, ")
					.append("bc02vlr").append(coluna3).append(" = :valor3, ")
					.append("bc02vlr").append(coluna4).append(" = :valor4 ")
					.append(", bc02vlr").append(coluna5).append(" = :valor5 ")
					.append("WHERE bc02id = :idbc02 ").append(getWherePadrao("AND")).toString());
			query.setParametro("valor1", valor1);
			query.setParametro("valor2", valor2);
			query.setParametro("valor3", valor3);
			query.setParametro("valor4", valor4);
			query.setParametro("valor5", valor5);
			query.setParametro("idbc02", idbc02);
			
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao alterar valor de campo do lcto.", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Apaga link de etiqueta com lcto do estoque.
	 * 
	 * @param idbc06 - id da etiqueta Bc06.
	 * @throws BancoDadosException
	 */
	public void updateApagaLinkEtiqueta(Long idbc06) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			session.beginTransaction();
			
			// The match is on bc02etiqueta, so every entry that points to the given tag loses its
			// link in a single statement.
			Query query = session.createQuery("UPDATE Bc02 SET bc02etiqueta = :valor WHERE bc02etiqueta = :idbc06 ");
			query.setParametro("valor", null);
			query.setParametro("idbc06", idbc06);
			query.executeUpdate();
			
			RootDAO.commit(session);
		}
		catch(Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao apagar link de etiqueta com lcto do estoque.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Deleta os lançamentos no estoque a partir dos ids passados.
	 * 
	 * @param bc02ids - Ids dos lancamentos para serem deletados.
	 * @throws BancoDadosException
	 */
	public void deleteLancamentosByIds(List<Long> bc02ids) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			session.beginTransaction();
			
			// No default filter is appended, so each listed id is deleted whatever getWherePadrao
			// would restrict. Rows that link to these entries through bc02idvinc are not changed
			// here.
			Query query = session.createQuery("DELETE FROM Bc02 WHERE bc02id IN (:bc02ids)");
			query.setParametro("bc02ids", bc02ids);
			query.executeUpdate();
			
			RootDAO.commit(session);
		}
		catch(Exception e) {
			// The rollback undoes the whole delete, so either all listed entries are removed or
			// none are.
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar lançamentos por ids.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
}
