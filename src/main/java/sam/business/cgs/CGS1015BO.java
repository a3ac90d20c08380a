/*
 * Computes the full cost breakdown of one item's composition (formula) at a given quantity and
 * returns it as a single-row table. It first prices the composition and its process through
 * Ab7611DAO and passes those figures to Ab76BO.calcularCustos, which supplies the overhead,
 * margin, tax and final-price figures. It then asks Ab76BO to explode the composition, which fills
 * the sub-component, activity and resource maps created here. The activity and resource maps are
 * flattened into two tables whose rows carry a per-second rate, a computed time and a total.
 * Progress text is published between phases, and cancellation is checked on every row.
 */
package sam.business.cgs;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeSet;

import sam.dao.cgs.Ab7611DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;

public class CGS1015BO extends ProcessoMultitec {    
			
	/**
	 * Returns null before any lookup when ab50id or ab76id is null, when the formula is null or 0,
	 * or when the quantity is null or zero, so callers must handle null. Otherwise the result has
	 * one row holding the cost figures plus the nested tables mapSubComp, mapAtiv and mapRec.
	 * padraoOS is dereferenced in both loops, so it must be non-null whenever the explosion yields
	 * activities or resources.
	 */
	public MultiMap obterValoresComposicao(Long ab76id, Long ab50id, Integer ab76formula, boolean calcularPrecosSubComposicao, boolean atualizarImpostosSubComposicao,
								Decimal quantidade, Decimal margemLucro,	Decimal impostos, Decimal indireto, 
								String tipoPrecoCusto, String padraoOS, boolean usarColMatriz, Date data) 
	throws Exception,ThreadCanceladaException {

		Ab7611DAO ab7611DAO = RootDAO.factory.getAb7611DAO();
		Ab76BO ab76BO = ProcessoMultitec.factory.getAb76BO();
        // Gives Ab76BO this process's own thread-control object, so both work against the same
        // control state.
        ab76BO.setControleThread(getControleThread());
		if (ab50id == null) return null;
		if (ab76formula == null || ab76formula.equals(0)) return null;
		if (quantidade == null || quantidade.compareTo(0.0) == 0) return null;
		
		if (ab76id == null) return null;
		
		// Empty until the explosion call below fills it; it is returned as is under mapSubComp.
		MultiMap mapSubComp = new MultiMap(
			"ab76id, ab7611id, ab76formula, processo, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, ab50tipo, ab50leadtime, ab7611formula," +
			" ab7611perda, ab7611qt, unitario, total, nivel, percentual, percentualValor, exibeProcesso, ab7611procedim");

		// Keyed by activity. The TreeSet below orders these keys, so the activity table comes out
		// in key order, not in insertion order.
		MultiKeyMap mapEtapas = new MultiKeyMap(
			"ab76id, ab71codigo, ab71descr, ab731seq, ab731tempo, ab731setup, ab731func, ab731seqant, ab731multiplicador, ab731incremento, " +
			"ab73codigo, ab73descr, ab71cpadrao, ab71coper, ab71csac, qtde");
		
		
		MultiKeyMap mapRecursos = new MultiKeyMap(
			"ab76id, ab25codigo, ab25nome, ab73codigo, ab73descr, ab732seq, ab732tempo, ab732setup, ab732seqant, ab732incremento, ab732multiplicador, " +
			"ab72cpadrao, ab72coper, ab72csac, qtde");

                super.setMensagem("Compondo custos do item");

		// Unit cost of the composition itself, which is also returned unchanged as custoComp.
		Decimal unitarioComposicao = ab7611DAO.findPrecoDaComposicao(ab50id,
																			ab76formula,
																			tipoPrecoCusto,
																			quantidade,
																			calcularPrecosSubComposicao,      // CALCULAR O PREÇO DE CADA ITEM E SUBITEM
																			usarColMatriz,
                                                                            data);
		// The process price is looked up twice, differing only in the final argument: this result
		// (0) becomes the second argument of calcularCustos, and the lookup with 1 becomes the
		// third.
		Decimal custoProcesso = ab7611DAO.findPrecoDoProcesso(ab50id, ab76formula, padraoOS, quantidade, 0);
		
		// Only row 0 of the returned table is read below, under the keys custoProcesso,
		// custoOperacional, custoIndireto, subCustoTotal, margemLucro, impostos and precoVenda.
		MultiMap custos =ab76BO.calcularCustos( unitarioComposicao,
													custoProcesso,
										   		  	ab7611DAO.findPrecoDoProcesso(ab50id, ab76formula, padraoOS, quantidade, 1),
										   		  	atualizarImpostosSubComposicao,
												  	indireto,
												  	margemLucro,
												  	impostos,
                                                    true,
                                                    true,
                                                    true);

                super.setMensagem("Compondo dados dos componentes do item");

		// Passed to the explosion and not read again in this method.
		HashSet itens = new HashSet();
		
		// Level 0 and the requested quantity start the explosion at the top item. mapEtapas and
		// mapRecursos are empty until this call, so every activity and resource row built below
		// comes from it.
		ab76BO.explodirComposicaoPorQuantidade(mapSubComp,
												  	ab50id,
												  	ab76formula,
												  	quantidade,
												  	0,
												  	calcularPrecosSubComposicao,   // CALCULAR O PREÇO DE CADA ITEM E SUBITEM
												  	true,
												  	ab76id,
												  	tipoPrecoCusto,// PREÇO DE CUSTO/VENDA
												  	null,
												  	itens,
													mapEtapas,
													mapRecursos,
													null,
													usarColMatriz,
                                                    data);

                super.setMensagem("Compondo dados das atividades dos itens");
		
		// A TreeSet sorts by natural ordering, so the keys must be mutually comparable or addAll
		// throws ClassCastException.
		TreeSet chaves = new TreeSet();
		chaves.addAll(mapEtapas.keySet());
		MultiMap multiMapAtividades = new MultiMap(
			"ab76id, ab71codigo, ab71descr, ab731seq, ab731setup, ab731func, ab731seqant, ab73codigo, ab73descr, unitario, segundos, total");
		
		// i is the index of the row just added by addRow and must advance once per key to stay in
		// step with it.
		int i=0;
		Decimal unitario = new Decimal(0);
		Integer segundos;
		Integer setup;
		Integer tempo;
		Decimal multiplicador;
		Decimal total;
		Decimal qtde;
		Integer incremento;
		for (Iterator iter = chaves.iterator(); iter.hasNext();) {

			// Checked before each row, so a cancelled run stops with ThreadCanceladaException
			// instead of finishing the loop.
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			} 

			Object e = iter.next();
			
			multiMapAtividades.addRow();
			multiMapAtividades.setValueAt(mapEtapas.getValorLong(e, "ab76id"), i, "ab76id");
			multiMapAtividades.setValueAt(mapEtapas.getValorString(e, "ab71codigo"), i, "ab71codigo");
			multiMapAtividades.setValueAt(mapEtapas.getValorString(e, "ab71descr"), i, "ab71descr");
			multiMapAtividades.setValueAt(mapEtapas.getValorInteger(e, "ab731seq"), i, "ab731seq");
			multiMapAtividades.setValueAt(mapEtapas.getValorInteger(e, "ab731setup"), i, "ab731setup");
			multiMapAtividades.setValueAt(mapEtapas.getValorInteger(e, "ab731func"), i, "ab731func");
			multiMapAtividades.setValueAt(mapEtapas.getValorInteger(e, "ab731seqant"), i, "ab731seqant");
			multiMapAtividades.setValueAt(mapEtapas.getValorString(e, "ab73codigo"), i, "ab73codigo");
			multiMapAtividades.setValueAt(mapEtapas.getValorString(e, "ab73descr"), i, "ab73descr");
			
			
			// padraoOS picks the cost column, ignoring case: cpadrao, csac or coper. Any other
			// value gives a zero rate and therefore a zero total.
			if (padraoOS.equalsIgnoreCase("cpadrao")) {
				unitario = mapEtapas.getValorDecimal(e, "ab71cpadrao");
			} else if (padraoOS.equalsIgnoreCase("csac")) {
				unitario = mapEtapas.getValorDecimal(e, "ab71csac");
			} else if (padraoOS.equalsIgnoreCase("coper")) {
				unitario = mapEtapas.getValorDecimal(e, "ab71coper");
			} else {
				unitario = new Decimal(0);
			}

			// Dividing by 60 twice scales the rate down by 3600 so it can be applied to seconds:
			// 36.00 becomes 0.6 and then 0.010000 under Scale.ROUND_6, with the first step kept at
			// Scale.ROUND_34.
			unitario = unitario.divide(new Decimal(60), Scale.ROUND_34).divide(new Decimal(60), Scale.ROUND_6);

			multiMapAtividades.setValueAt(unitario, i, "unitario");
			
			tempo = mapEtapas.getValorInteger(e, "ab731tempo");
			setup = mapEtapas.getValorInteger(e, "ab731setup");
			multiplicador = mapEtapas.getValorDecimal(e, "ab731multiplicador");
			incremento = mapEtapas.getValorInteger(e, "ab731incremento");
			qtde = mapEtapas.getValorDecimal(e, "qtde");
			
			// The seconds come from Ab76BO.obterSegundosCalculado, using this activity's base
			// time, multiplier, quantity and increment.
			segundos = ab76BO.obterSegundosCalculado(tempo, multiplicador, qtde, incremento);
			multiMapAtividades.setValueAt(segundos, i, "segundos");
			
			// Setup is added to the computed seconds before the rate is applied: a rate of
			// 0.010000 with 120 seconds and a setup of 30 gives 0.010000 × 150 = 1.50.
			total = unitario.multiply(segundos + setup);
			multiMapAtividades.setValueAt(total, i, "total");
			
			i++;
		}

                super.setMensagem("Compondo dados dos recursos dos itens");
		
		// Same flattening as the activity loop, applied to the resource keys and the ab72 cost
		// columns; j counts these rows.
		TreeSet chaves1 = new TreeSet();
		chaves1.addAll(mapRecursos.keySet());
		MultiMap multiMapRecursos = new MultiMap(
			"ab76id, ab25codigo, ab25nome, ab73codigo, ab73descr, ab732setup, segundos, unitario, total");
		
		int j=0;
		Decimal unitario1 = new Decimal(0);
		Integer segundos1;
		Integer setup1;
		Integer tempo1;
		Decimal multiplicador1;
		Decimal total1;
		Decimal qtde1;
		Integer incremento1;
		for (Iterator iter = chaves1.iterator(); iter.hasNext();) {

			if (isCancelado()) {
				throw new ThreadCanceladaException();
			} 

			Object e1 = iter.next();
			
			multiMapRecursos.addRow();
			multiMapRecursos.setValueAt(mapRecursos.getValorLong(e1, "ab76id"), j, "ab76id");
			multiMapRecursos.setValueAt(mapRecursos.getValorString(e1, "ab25codigo"), j, "ab25codigo");
			multiMapRecursos.setValueAt(mapRecursos.getValorString(e1, "ab25nome"), j, "ab25nome");
			multiMapRecursos.setValueAt(mapRecursos.getValorString(e1, "ab73codigo"), j, "ab73codigo");
			multiMapRecursos.setValueAt(mapRecursos.getValorString(e1, "ab73descr"), j, "ab73descr");
			multiMapRecursos.setValueAt(mapRecursos.getValorInteger(e1, "ab732setup"), j, "ab732setup");
			
			// Same column choice as for activities; an unknown padraoOS gives a zero rate.
			if (padraoOS.equalsIgnoreCase("cpadrao")) {
				unitario1 = mapRecursos.getValorDecimal(e1, "ab72cpadrao");
			} else if (padraoOS.equalsIgnoreCase("csac")) {
				unitario1 = mapRecursos.getValorDecimal(e1, "ab72csac");
			} else if (padraoOS.equalsIgnoreCase("coper")) {
				unitario1 = mapRecursos.getValorDecimal(e1, "ab72coper");
			} else {
				unitario1 = new Decimal(0);
			}

			// Same 3600 scaling: 7.20 becomes 0.002000.
			unitario1 = unitario1.divide(new Decimal(60), Scale.ROUND_34).divide(new Decimal(60), Scale.ROUND_6);

			multiMapRecursos.setValueAt(unitario1, j, "unitario");
			
			tempo1 = mapRecursos.getValorInteger(e1, "ab732tempo");
			setup1 = mapRecursos.getValorInteger(e1, "ab732setup");
			multiplicador1 = mapRecursos.getValorDecimal(e1, "ab732multiplicador");
			incremento1 = mapRecursos.getValorInteger(e1, "ab732incremento");
			qtde1 = mapRecursos.getValorDecimal(e1, "qtde");
			
			segundos1 = ab76BO.obterSegundosCalculado(tempo1, multiplicador1, qtde1, incremento1);
			multiMapRecursos.setValueAt(segundos1, j, "segundos");
			
			// Rate times (computed seconds + setup), for example 0.002000 × (300 + 0) = 0.60.
			total1 = unitario1.multiply(segundos1 + setup1);
			multiMapRecursos.setValueAt(total1, j, "total");
			
			j++;
		}		

		// The result is a single row; row 0 is written below, and the nested tables are stored as
		// cell values.
		MultiMap retorno = new MultiMap("custoComp, custoProcesso, custoOper, custoIndireto, custoTotal, margem, impostos, precoFinal, mapSubComp, mapAtiv, mapRec");
		retorno.addRow();
		// custoComp is the composition price from the DAO, not a value taken from calcularCustos.
		retorno.setValueAt(unitarioComposicao, 0, "custoComp"); 
		retorno.setValueAt(custos.getValueAt(0, "custoProcesso"), 0, "custoProcesso"); 
		retorno.setValueAt(custos.getValueAt(0, "custoOperacional"), 0, "custoOper"); 
		retorno.setValueAt(custos.getValueAt(0, "custoIndireto"), 0, "custoIndireto"); 
		// subCustoTotal is renamed custoTotal here, and precoVenda becomes precoFinal; callers
		// read the new names.
		retorno.setValueAt(custos.getValueAt(0, "subCustoTotal"), 0, "custoTotal"); 
		retorno.setValueAt(custos.getValueAt(0, "margemLucro"), 0, "margem"); 
		retorno.setValueAt(custos.getValueAt(0, "impostos"), 0, "impostos"); 
		retorno.setValueAt(custos.getValueAt(0, "precoVenda"), 0, "precoFinal");
		retorno.setValueAt(mapSubComp, 0, "mapSubComp");
		retorno.setValueAt(multiMapAtividades, 0, "mapAtiv");
		retorno.setValueAt(multiMapRecursos, 0, "mapRec");
		
		return retorno;
	}
	

	
}
