package sam.business.sce;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc031DAO;
import sam.dao.sce.Bc03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import cadastro.Ab50;

/**
 * Business Object da tabela BC03.<br>
 */
public class Bc03BO extends ProcessoMultitec {
	
	private Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
	private Bc03DAO bc03Dao = RootDAO.factory.getBc03DAO();
	private Bc031DAO bc031Dao = RootDAO.factory.getBc031DAO();
	private Bc02DAO bc02Dao = RootDAO.factory.getBc02DAO();

	/**
	 * Retorna um MultiMap cabeçalho com itens estocados, com quantidade disponível,
	 * indisponível e total.
	 * 
	 * @param item
	 * @param disponiveis
	 * @param indisponiveis
	 * @param local
	 * @return
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public MultiMap obterSaldos(Ab50 item, boolean disponiveis, boolean indisponiveis, Long local) throws Exception, ValidacaoException
	{
		// Column list for the per-row result; preencherMapItensEstocados fills every one of these
		// names for each stock row, so a column added here must also be filled there.
		MultiMap mmItens = new MultiMap("bc03id, bc03stat, ab54codigo, bc03local, ab19codigo, bc03lote, " +
				"bc03serie, bc03qtdatu, bc032tipo, ab15codigo, ab15nome, bc03num, bc032ent, ab80codigo, aa80na");
		Ab50 itemEst;
		Decimal qtdeDispItem = new Decimal(0);
		Decimal qtdeIndispItem = new Decimal(0);
		Decimal qtdeTotItem = new Decimal(0);
		
		// A null item yields null rather than an empty result, so callers must check for null
		// before reading the row.
		if (item == null) {
			return null;
		} else if (item.getAb50ByAb50itemest() != null) {
			itemEst = item.getAb50ByAb50itemest();
		} else {
			itemEst = item;
		}
		
		// The available query always runs, even when disponiveis is false; its rows are used only
		// when the flag is set.
		ListResultSet dsDisp = bc03Dao.findSaldoAtualByItem(itemEst.getAb50id(), null, true, local);
		// indAux is the next free row in mmItens and is shared by both loops, so unavailable rows
		// follow the available ones without overwriting them.
		int indAux = 0;
		if (disponiveis && dsDisp != null && dsDisp.size() > 0)
		{
			for (int i = 0; i < dsDisp.size(); i++)
			{
				preencherMapItensEstocados(
						indAux,
						mmItens,
						i,
						dsDisp
				);
				
				
				qtdeDispItem = qtdeDispItem.sum(dsDisp.getDecimal(i, "bc03qtdatu"));
				qtdeTotItem = qtdeTotItem.sum(dsDisp.getDecimal(i, "bc03qtdatu"));

				indAux++;
			}
		}

		if (indisponiveis)
		{
			// Passing -1 as the second argument selects the unavailable balances; the available
			// query passes null there.
			ListResultSet dsIndisp = bc03Dao.findSaldoAtualByItem(itemEst.getAb50id(), new Long(-1), true, local);
			if (dsIndisp != null && dsIndisp.size() > 0)
			{
				for (int i = 0; i < dsIndisp.size(); i++)
				{
					preencherMapItensEstocados(
							indAux,
							mmItens,
							i,
							dsIndisp
					);
					
					
					qtdeIndispItem = qtdeIndispItem.sum(dsIndisp.getDecimal(i, "bc03qtdatu"));
					// The total is the sum of only the groups requested, so with one flag false it
					// equals the other group's total.
					qtdeTotItem = qtdeTotItem.sum(dsIndisp.getDecimal(i, "bc03qtdatu"));

					indAux++;
				}
			}
		}
		
		// The result always has a single row holding the item rows and the three totals; any total
		// whose group was skipped or came back empty stays zero.
		MultiMap mmRetorno = new MultiMap("mapItensEstocados, qtdeDisponivelItem, qtdeIndisponivelItem, qtdeTotalItem");
		mmRetorno.addRow(
				mmItens,
				qtdeDispItem,
				qtdeIndispItem,
				qtdeTotItem
		);
		
		return mmRetorno;
	}

	/** 
	 * Retorna um MultiMap cabeçalho com Itens estocados, com quantidade disponível, indisponível
	 * e total.
	 * 
	 * @param bc03item
	 * @param disponiveis
	 * @param indisponiveis
	 * @param local
	 * @return
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public MultiMap obterSaldos(Long bc03item, boolean disponiveis, boolean indisponiveis, Long local) throws Exception, ValidacaoException
	{
		// The item is loaded by id and passed to the overload above, so an id that loads as null
		// makes that overload return null.
		return obterSaldos(ab50Dao.get(bc03item), disponiveis, indisponiveis, local);
	}

	/**
	 * Preenche o MultiMap de itens estocados com as informações referentes ao item no estoque
	 * 
	 * @param iIndice
	 * @param mmItens
	 * @param i
	 * @param dsAtual
	 * @throws Exception
	 */
	private void preencherMapItensEstocados(int iIndice, MultiMap mmItens, int i, ListResultSet dsAtual) throws Exception
	{
		// A new row is added before setValueAt is called, so iIndice must be the index of that new
		// row, meaning the row count of mmItens before the call.
		mmItens.addRow();
		
		mmItens.setValueAt(dsAtual.getLong(i, "bc03id")											,iIndice,"bc03id");
		mmItens.setValueAt(dsAtual.getInteger(i, "bc03stat")									,iIndice,"bc03stat");
		mmItens.setValueAt(dsAtual.getString(i, "ab54codigo")									,iIndice,"ab54codigo");
		mmItens.setValueAt(dsAtual.getLong(i, "bc03local")										,iIndice,"bc03local");
		mmItens.setValueAt(dsAtual.getString(i, "ab19codigo")									,iIndice,"ab19codigo");
		mmItens.setValueAt(dsAtual.getString(i, "bc03lote")										,iIndice,"bc03lote");
		mmItens.setValueAt(dsAtual.getString(i, "bc03serie")									,iIndice,"bc03serie");
		mmItens.setValueAt(dsAtual.getDecimal(i, "bc03qtdatu")									,iIndice,"bc03qtdatu");
		mmItens.setValueAt(dsAtual.getLong(i, "bc032tipo")										,iIndice,"bc032tipo");
		mmItens.setValueAt(dsAtual.getString(i, "ab15codigo")									,iIndice,"ab15codigo");
		mmItens.setValueAt(dsAtual.getString(i, "ab15nome")										,iIndice,"ab15nome");
		mmItens.setValueAt(dsAtual.getInteger(i, "bc03num")										,iIndice,"bc03num");
		mmItens.setValueAt(dsAtual.getLong(i, "bc032ent")										,iIndice,"bc032ent");
		mmItens.setValueAt(dsAtual.getString(i, "ab80codigo")									,iIndice,"ab80codigo");
		mmItens.setValueAt(dsAtual.getString(i, "aa80na")										,iIndice,"aa80na");
	}

	/**
	 * Opening balance at dataIni for each stock record that matches the filters: the last balance
	 * stored for the month before, plus type 0 entries and minus type 1 entries from the first of
	 * the month up to the day before dataIni.
	 */
	@Custom(projeto = "Belem")
	public Decimal obterSaldoInicial(Long item, Date dataIni, ParametrosWhere status,
			ParametrosWhere local, String lote, String serie, String loteFinal, String serieFinal) throws Exception, ValidacaoException {
		Decimal qtdeSaldoInicial = new Decimal(0);
		
		// Obtem a data do Date dataIni
		Calendar calIniMes = new GregorianCalendar();
		calIniMes.setTime(dataIni);
		
		// Obtem o mês anterior a partir do Date dataIni
		Calendar calIniMesAnt = new GregorianCalendar();
		// Example: dataIni of 15 March gives February here, the 1st of March in calPrimDiaMes and
		// the 14th of March in calUltDiaMesAnt.
		calIniMesAnt.setTime(calIniMes.getTime());
		// Permite que os campos sejam ajustados de forma leniente
		calIniMesAnt.setLenient(true);
		// Soma -1 ao mês para que receba a data do mês anterior
		calIniMesAnt.add(Calendar.MONTH, -1);
		
		// Obtem o primeiro dia do mes no Date dataIni
		Calendar calPrimDiaMes = new GregorianCalendar();
		calPrimDiaMes.setTime(calIniMes.getTime());
		// Obtem o primeiro dia do mes e seta no 'calPrimDiaMes' necessario para utilizacao no método findSomaLancamentos do Bc02DAO
		calPrimDiaMes.set(Calendar.DAY_OF_MONTH, calIniMes.getActualMinimum(Calendar.DAY_OF_MONTH));
		
		// Obtem um dia antes do Date dataIni
		Calendar calUltDiaMesAnt = new GregorianCalendar();
		calUltDiaMesAnt.setTime(calIniMes.getTime());
		// Permite que os campos sejam ajustados de forma leniente
		calUltDiaMesAnt.setLenient(true);
		// Soma -1 ao dia passado para que receba um dia antes da data passada
		calUltDiaMesAnt.add(Calendar.DAY_OF_YEAR, -1);
		
		List<Long> listBc03Id = this.bc03Dao.findByItemANDStatusAndLocalAndLoteAndSerie(item, status, local, lote, loteFinal, serie, serieFinal);
		if (listBc03Id != null && listBc03Id.size() > 0) {
			for (Long bc03Id :  listBc03Id) {
				// Obtem o último saldo BC031 em relacao ao 'Bc03', referente assim ao mes inicial de calIniMesAnt
				Decimal qtdeSaldoMesInicial = this.bc031Dao.findUltimoSaldoByIdBc031ANDMesANDAno(bc03Id, calIniMesAnt.get(Calendar.YEAR), calIniMesAnt.get(Calendar.MONTH)+1, true);
				
				// Somente realiza o calculo se a data do Date dataIni for maior que "01"
				if (calIniMes.get(Calendar.DATE) > 1) {
					
					// Entries are summed with the exact key of this stock record (status,
					// location, lot, serial and third-party fields), so each record gets only its
					// own movements.
					ListResultSet rsBC03 = this.bc03Dao.findById(bc03Id);
					
					// Soma os lançamentos do tipo 0 e subtrai os do tipo 1 no período
					qtdeSaldoMesInicial = (qtdeSaldoMesInicial.sum(
							this.bc02Dao.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(
									rsBC03.getLong(0, "bc03item"),
									calPrimDiaMes.getTime(),
									calUltDiaMesAnt.getTime(),
									0,
									rsBC03.getLong(0, "bc03stat"),
									rsBC03.getLong(0, "bc03local"),
									rsBC03.getString(0, "bc03lote"),
									rsBC03.getString(0, "bc03serie"),
									rsBC03.getLong(0, "bc032tipo"),
									rsBC03.getInteger(0, "bc03num"),
									rsBC03.getLong(0, "bc032ent")
							)
					)).subtract(
							this.bc02Dao.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(
									rsBC03.getLong(0, "bc03item"),
									calPrimDiaMes.getTime(),
									calUltDiaMesAnt.getTime(),
									1,
									rsBC03.getLong(0, "bc03stat"),
									rsBC03.getLong(0, "bc03local"),
									rsBC03.getString(0, "bc03lote"),
									rsBC03.getString(0, "bc03serie"),
									rsBC03.getLong(0, "bc032tipo"),
									rsBC03.getInteger(0, "bc03num"),
									rsBC03.getLong(0, "bc032ent")
							)
					);
				}
				// Incrementa a 'qtdeSaldoInicial' com o valor encontrado referente ao mes
				qtdeSaldoInicial = qtdeSaldoInicial.sum(qtdeSaldoMesInicial);
			}
		} 
		
		return qtdeSaldoInicial;
	}
	
}
