/*
 * Builds monthly sales projections from past sales history. Sales orders or sales documents are
 * read for each enabled representative level, each row is priced in one of three modes, and the
 * rows are totalled in one shared MultiKeyMap keyed by representative, entity and item.
 * comporProjecaoPorHistoricoVendas runs the whole job inside a single transaction and calls
 * comporMapProjecao for each row to add up quantity and value and to record the distinct
 * month-years seen. Then Ea20 projections for the target month that match the same where criteria
 * are deleted, and one Ea20 per key is saved with its totals averaged over those month-years.
 */
package sam.business.srf;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab31DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab601DAO;
import sam.dao.cgs.Ab60DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab31;
import cadastro.Ab50;
import cadastro.Ab60;
import cadastro.Ab80;
import sam.vo.srf.Ea20;

public class SRF0102P3BO extends ProcessoMultitec{
	
	/**
	 * The DAOs come from the shared factory when the object is created and are reused by every
	 * call.
	 */
	private Ab01DAO	ab01Dao	= RootDAO.factory.getAb01DAO();
	private Ab31DAO	ab31Dao	= RootDAO.factory.getAb31DAO();
	private Ab50DAO	ab50Dao	= RootDAO.factory.getAb50DAO();
	private Ab60DAO	ab60Dao	= RootDAO.factory.getAb60DAO();
	private Ab601DAO	ab601Dao	= RootDAO.factory.getAb601DAO();
	private Ab80DAO	ab80Dao	= RootDAO.factory.getAb80DAO();
	private Ea01DAO	ea01Dao	= RootDAO.factory.getEa01DAO();
	private Ea20DAO ea20Dao = RootDAO.factory.getEa20DAO();

	/**
	 * criterioModo 0 scales the row's value by criterioValor, mode 1 prices the row with its own
	 * price table and payment condition, and mode 2 prices it with the table and condition passed
	 * in. repProjecao, cliProjecao and itemProjecao, when not null, replace the row's values.
	 * criterioQtde scales every quantity. nivel0 to nivel4 choose which levels are queried.
	 */
	public void comporProjecaoPorHistoricoVendas(boolean processarPdv,
			Ab80 repProjecao, Ab80 cliProjecao, Ab50 itemProjecao, Set<Integer> nivelCriterio, 
			ParametrosWhere criteriosWhere, Date criterioMesAno, int criterioModo, Decimal criterioValor,
			Ab60 criterioTabPreco, Ab31 criterioCondPag, Decimal criterioQtde, 
			boolean criterioRepAtive, boolean criterioRepPendentes,boolean nivel0,boolean nivel1, 
			boolean nivel2,boolean nivel3, boolean nivel4) 
	throws ThreadCanceladaException,Exception,ValidacaoException
	{
		Transaction trans = null;
		try{
			trans = super.openTransaction();
			trans.beginTransaction();
			
			// Mode 2 prices every row with these two values, so both must be present before any
			// rows are read.
			if (criterioModo == 2){
				if (criterioTabPreco == null)
					throw new ValidacaoException("Necessário informar a tabela de preço.");
				if (criterioCondPag == null)
					throw new ValidacaoException("Necessário informar a condição de pagamento.");
			}
		
			Calendar periodoProjecao = new GregorianCalendar();
			periodoProjecao.setTime(criterioMesAno);
			
			// Both settings are column suffixes appended to "ea011vlr" to pick the total column
			// and the quantity column; for example, a quantity setting of 3 reads "ea011vlr3".
			int valorDocumento = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS").intValue();   
			int qtdeDocumento = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS").intValue();
			
			MultiKeyMap map =  new MultiKeyMap("rep, ent, item, mes, qtde, valor, mesesAnos");
			// Each enabled level is queried on its own, but all levels write into the same map, so
			// rows from different levels that build the same key are summed together.
			for (int nivel = 0; nivel <= 4; nivel++){
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				if (
						(nivel == 0 && nivel0) ||
						(nivel == 1 && nivel1) ||
						(nivel == 2 && nivel2) ||
						(nivel == 3 && nivel3) ||
						(nivel == 4 && nivel4)){
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					super.setMensagem("Selecionando "+(processarPdv ? "pedidos de venda" : "documentos de venda")+" dos representantes nível "+nivel);										
					
					ListResultSet resultado = ea01Dao.findPedVdaByMesAnoAndRepresentantes(processarPdv, nivelCriterio,
							criteriosWhere, qtdeDocumento, valorDocumento, criterioRepAtive, criterioRepPendentes, nivel);
					if (resultado != null && resultado.size() > 0){
						
						for (int x = 0; x < resultado.size(); x++){
							if (super.isCancelado())
								throw new ThreadCanceladaException();
							
							Object key = null;
	
							Ab80 rep;
							// When no override is given, the representative comes from the column
							// of the current level, such as "ea01rep2" for level 2.
							if (repProjecao != null)
								rep = repProjecao; 
							else
								rep = ab80Dao.get(resultado.getLong(x, "ea01rep"+nivel));
							
							Ab80 ent;
							if (cliProjecao == null)
								ent = ab80Dao.get(resultado.getLong(x, "ea01ent"));
							else
								ent = cliProjecao;
							
							Ab50 item;
							if (itemProjecao == null)
								item = ab50Dao.get(resultado.getLong(x, "ea011item"));
							else
								item = itemProjecao;
							
							// For example, a stored quantity of 10 with criterioQtde 1.1 gives 11.
							Decimal vlrQtde = resultado.getDecimal(x, "ea011vlr"+qtdeDocumento).multiply(criterioQtde);
							Decimal vlrTotal = new Decimal(0);
							
							if (criterioModo == 0)
								vlrTotal = resultado.getDecimal(x, "ea011vlr"+valorDocumento).multiply(criterioValor);
							else{
								// Mode 1 overwrites the method parameters with each row's own
								// table and condition, so the values passed in are not used in
								// this mode.
								if (criterioModo == 1){
									criterioTabPreco = ab60Dao.get(resultado.getLong(x, "ea01tabpreco"));
									criterioCondPag = ab31Dao.get(resultado.getLong(x, "ea01condpgto"));
								}
								// In mode 1, a row with no table or condition keeps its stored
								// document value, unscaled by criterioValor.
								if ((criterioTabPreco == null || criterioCondPag == null) && criterioModo == 1)
									vlrTotal = resultado.getDecimal(x, "ea011vlr"+valorDocumento);
								else{
									// The scaled quantity times the price list value; for example,
									// 11 at a price of 5.00 gives 55.00.
									vlrTotal = vlrQtde.multiply(ab601Dao.findValorItemByTabelaPrecoAndCondPagto(criterioTabPreco.getAb60id(), criterioCondPag.getAb31id(), item.getAb50id()));
								}
							}
							comporMapProjecao(map, ent, rep, item, periodoProjecao, vlrQtde, vlrTotal, resultado.getDate(x, "ea01dtemis"));
						}
					}
				}
			}
			
			// When nothing was accumulated, this throws before any delete runs, so the rollback
			// leaves existing projections untouched.
			if (map == null || map.size() == 0)
				throw new ValidacaoException("Nenhum pedido de venda foi encontrado a partir dos dados informados.");
			
			// Calendar.MONTH is zero-based, hence the +1, and the year and month are passed as
			// both the start and the end of the range.
			List<Ea20> projecoes = ea20Dao.findByAnoMesBetweenRep(periodoProjecao.get(Calendar.YEAR), 
					periodoProjecao.get(Calendar.MONTH)+1, periodoProjecao.get(Calendar.YEAR), 
					periodoProjecao.get(Calendar.MONTH)+1, criteriosWhere);
			
			for(Ea20 ea20 : projecoes){
				ea20Dao.delete(ea20);
			}
			
			if (map != null && map.size() > 0){
				
				// Each saved projection is stamped with today's date in ddMMyyyy form, a semicolon
				// and the logged-in user's login.
				String part1 = new SimpleDateFormat("ddMMyyyy").format(new Date());
				String qtProj = part1 + ";" + (getVariaveisDoSistema().getUsuarioLogado().getAa30user()); 
				Integer nível = getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault();
				for (Object chave : map.keySet()){
				
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					super.setMensagem("Compondo projeções de venda.");
					
					Ea20 ea = new Ea20();
					ea.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(ea.getNomeEmpCentralizadora()));
					ea.setEa20ano(periodoProjecao.get(Calendar.YEAR));
					ea.setEa20mes(periodoProjecao.get(Calendar.MONTH)+1);
					ea.setAb80ByEa20rep((Ab80) map.getValueAt(chave, "rep"));
					ea.setAb80ByEa20ent((Ab80)map.getValueAt(chave, "ent"));
					ea.setAb50((Ab50)map.getValueAt(chave, "item"));
					// The totals are averaged over the number of distinct month-years seen for the
					// key, and an empty set aborts the whole run.
					Set<String> mesesAnos = (Set<String>)map.getValueAt(chave.toString(), "mesesAnos"); 
					if (mesesAnos != null && mesesAnos.size() != 0){
						Decimal vlrQtde = map.getValorDecimal(chave, "qtde");
						Decimal vlrTotal = map.getValorDecimal(chave, "valor");
						Integer countMesesAnos = mesesAnos.size();
						// For example, a quantity of 120 over 3 month-years gives 40 at 6
						// decimals, and a value of 1000 gives 333.33 at 2 decimals.
						ea.setEa20qt(vlrQtde.divide(countMesesAnos.intValue(), Scale.ROUND_6));
						ea.setEa20valor(vlrTotal.divide(countMesesAnos.intValue(),Scale.ROUND_2));
						ea.setEa20du(qtProj);
						ea.setEa20nv(nível);
						ea20Dao.saveOrUpdate(ea);
					}else
						throw new ValidacaoException("Não foi encontrado meses para se fazer a média.");
					
					
				}
			}
			// The commit happens only after all deletes and saves, so a cancel partway through
			// keeps the old projections.
			RootDAO.commit(trans);
		}catch(Exception ex){
			RootDAO.rollback(trans);
			throw ex;
		}finally{
			RootDAO.closeSession(trans);
		}
	}
	// Entidade, Representante, Item, PeriodoProjecao, VlrQtdeProjeção, VlrTotalProjeção, 
	private void comporMapProjecao(MultiKeyMap map, Ab80 ent, Ab80 rep, Ab50 item, 
			Calendar periodo, Decimal vlrQtde, Decimal vlrTotal, Date mesAno){
		
		StringBuilder chave = new StringBuilder("");
		
		chave.append((rep == null ? "/" : rep.getAb80codigo() + "/"));
		chave.append((ent == null ? "/" : ent.getAb80codigo() + "/"));
		chave.append((item == null ? "/" : item.getAb50mps() + "/"));
		chave.append((item == null ? "/" : item.getAb50codigo() + "/"));
		// This is the projection month, which is the same for every row in one run, so it does not
		// split rows by sale month; grouping is by representative, entity and item.
		chave.append((periodo.get(Calendar.MONTH)+1));
		
		map.put(chave.toString(), 
				"rep", 	
				rep);
		
		map.put(chave.toString(),
				"ent",
				ent);									
		
		map.put(chave.toString(),
				"item",
				item);
		
		map.put(chave.toString(), 
				"mes", 
				(periodo.get(Calendar.MONTH)+1));
		
		// The running sums add this row's quantity and value to whatever getValorDecimal returns
		// for the key.
		map.put(chave.toString(), 
				"qtde", 
				map.getValorDecimal(chave.toString(), "qtde").sum(vlrQtde));

		map.put(chave.toString(), 
				"valor", 
				map.getValorDecimal(chave.toString(), "valor").sum(vlrTotal));
		
		// The set holds month then year as one string with no separator, so several sales in the
		// same month and year count only once in the average.
		Set<String> mesesAnos = (Set<String>)map.getValueAt(chave.toString(), "mesesAnos");
		if (mesesAnos == null)
			mesesAnos = new HashSet<String>();
		
		Calendar periodoMesAno = new GregorianCalendar();
		periodoMesAno.setTime(mesAno);
		mesesAnos.add(((periodoMesAno.get(Calendar.MONTH)+1)+""+periodoMesAno.get(Calendar.YEAR)));
		map.put(chave.toString(), "mesesAnos" , mesesAnos);
	}
}
