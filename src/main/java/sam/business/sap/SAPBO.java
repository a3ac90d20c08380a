/*
 * Groups the reclassifications returned for a given month and sums each reclassified asset's
 * depreciation for that month into MultiKeyMaps. Month and year are converted to a month count for
 * the reclassification query. Each asset's depreciation is read by its id, year and month. One
 * method groups by ec01 or by ab20, and the other by ec01 plus the sign of the difference between
 * two depreciation values. Every group keeps the list of asset ids and, for ec01 groups, a
 * per-Ab20 breakdown of the sums.
 */
package sam.business.sap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.dao.kernel.RootDAO;
import sam.dao.sap.Ec031DAO;
import sam.dao.sap.Ec032DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.util.MultiKeyMap;
import sam.types.DBFunctions;
import sam.types.Decimal;
import cadastro.Ab20;
import sam.vo.sap.Ec01;
import sam.vo.sap.Ec031;
import sam.vo.sap.Ec032;

public class SAPBO extends ProcessoMultitec {
	
	private Ec031DAO ec031Dao = RootDAO.factory.getEc031DAO();
	private Ec032DAO ec032Dao  = RootDAO.factory.getEc032DAO();
	
	/**
	 * Same as the five-argument form, with a null id list passed on to the reclassification query.
	 */
	public MultiKeyMap compoeMapImobByReclass(boolean verificaEc01, int mes, int ano, int op) {
		
		return compoeMapImobByReclass(verificaEc01,mes,ano,op,null);
	}
	public MultiKeyMap compoeMapImobByReclass(boolean verificaEc01, int mes, int ano, int op, List<Long> idsEc032) {
		
		Integer vlrNumMeses = DBFunctions.getVlrNumMeses(mes,ano);
		
		List<Ec032> listaImobilizacoesReclass = ec032Dao.findUltimasReclassificacoesByDataReferencia(vlrNumMeses, op, idsEc032);
		
		// With verificaEc01 the map is keyed by ec01id and carries a per-Ab20 breakdown. Otherwise
		// it is keyed by ab20id with no breakdown.
		MultiKeyMap map = verificaEc01 ? new MultiKeyMap("ec01, valor, idsEc03, mapAb20") : new MultiKeyMap("ab20, valor, idsEc03"); 
		
		for(Ec032 reclassImob : listaImobilizacoesReclass) {
			Ec031 depreciacao = ec031Dao.findByUniqueKey(reclassImob.getEc03().getEc03id(), ano, mes) ;
			// An asset with no depreciation record for the month adds zero.
			Decimal valorDepreciacao = depreciacao==null?new Decimal(0):depreciacao.getEc031dd();
			Map<Ab20, Decimal> mapValorCentroCusto = new HashMap<Ab20, Decimal>();
			List<Long> idsEc03 = new ArrayList<Long>();
			if (verificaEc01) {
				Ec01 ec01 = reclassImob.getEc01();
				Long ec01id = ec01.getEc01id();
				
				// A group's stored id list is fetched and appended to in place. Each group
				// therefore lists every asset that fell into it, one entry per reclassification.
				if(map.get(ec01id) != null)
					idsEc03 = (List<Long>) map.getValueAt(ec01id, "idsEc03");
				
				idsEc03.add(reclassImob.getEc03().getEc03id());
				map.put(ec01id, "ec01", ec01);
				map.put(ec01id, "idsEc03", idsEc03);
				map.put(ec01id, "valor", map.getValorDecimal(ec01id, "valor").sum(valorDepreciacao));
				
				// The breakdown is a HashMap keyed by the Ab20 object, so grouping follows Ab20's
				// equals and hashCode. A sum for which equals(0.0) holds is not put.
				mapValorCentroCusto = (Map<Ab20, Decimal>) map.getValueAt(ec01id, "mapAb20");
				if(mapValorCentroCusto == null)
					mapValorCentroCusto = new HashMap<Ab20, Decimal>();
				
				Decimal vlrAux = mapValorCentroCusto.get(reclassImob.getAb20()) == null? new Decimal(0):mapValorCentroCusto.get(reclassImob.getAb20());
				vlrAux = vlrAux.sum(valorDepreciacao);
				if(!vlrAux.equals(0.0))
					mapValorCentroCusto.put(reclassImob.getAb20(), vlrAux);
				
				map.put(ec01id, "mapAb20", mapValorCentroCusto);
				
			} else {
				Ab20 ab20 = reclassImob.getAb20();
				Long ab20id = ab20.getAb20id();
				if(map.get(ab20id) != null)
					idsEc03 = (List<Long>) map.getValueAt(ab20id, "idsEc03");
				
				idsEc03.add(reclassImob.getEc03().getEc03id());
				
				map.put(ab20id, "ab20", ab20);
				map.put(ab20id, "idsEc03", idsEc03);
				map.put(ab20id, "valor", map.getValorDecimal(ab20id, "valor").sum(valorDepreciacao));
			}
		}
		
		return map;
	}
	
	public MultiKeyMap compoeMapImobByReclassBySocietaria(int mes, int ano, int op) {
		
		Integer vlrNumMeses = DBFunctions.getVlrNumMeses(mes,ano);
		
		List<Ec032> listaImobilizacoesReclass = ec032Dao.findUltimasReclassificacoesMenorIgualDataRefANDComDepSocietaria(vlrNumMeses, op);
		
		MultiKeyMap map = new MultiKeyMap("ec01, idsEc03, valor, result, mapAb20"); 
		
		for(Ec032 reclassImob : listaImobilizacoesReclass) {
			Ec031 depreciacao = ec031Dao.findByUniqueKey(reclassImob.getEc03().getEc03id(), ano, mes);
			// Takes ec031dd minus ec031dds. With no depreciation record the difference is zero,
			// which counts as non-negative.
			Decimal diferencaDepr = depreciacao==null?new Decimal(0):depreciacao.getEc031dd().subtract(depreciacao.getEc031dds());
			Map<Ab20, Decimal> mapValorCentroCusto = new HashMap<Ab20, Decimal>();
			// 0 quando a diferenca e negativa, 1 caso contrario
			int result = diferencaDepr.compareTo(0.0) < 0 ? 0 : 1;
			diferencaDepr = diferencaDepr.absolute();
			List<Long> idsEc03 = new ArrayList<Long>();
			// The key joins ec01id and the sign flag, so each ec01 can have two groups. For ec01id
			// 7, dd 100 and dds 130 give -30: result is 0 and 30 is added under key 7/0, while a
			// positive difference would go to 7/1.
			String key = reclassImob.getEc01().getEc01id() + "/" + result;
			if (map.get(key) == null) {
				idsEc03.add(reclassImob.getEc03().getEc03id());
			} else {
				idsEc03 = (List<Long>) map.getValueAt(key, "idsEc03");
				idsEc03.add(reclassImob.getEc03().getEc03id());
			}
			
			mapValorCentroCusto = (Map<Ab20, Decimal>) map.getValueAt(key, "mapAb20");
			if(mapValorCentroCusto == null)
				mapValorCentroCusto = new HashMap<Ab20, Decimal>();
			
			Decimal vlrAux = mapValorCentroCusto.get(reclassImob.getAb20()) == null? new Decimal(0):mapValorCentroCusto.get(reclassImob.getAb20());
			vlrAux = vlrAux.sum(diferencaDepr);
			if(!vlrAux.equals(0.0))
				mapValorCentroCusto.put(reclassImob.getAb20(), vlrAux);
		
			map.put(key, "ec01", reclassImob.getEc01());
			
			map.put(key, "idsEc03", idsEc03);
			map.put(key, "valor", map.getValorDecimal(key, "valor").sum(diferencaDepr));
			map.put(key, "result", result);
			map.put(key, "mapAb20", mapValorCentroCusto);  
		}
		
		return map;
	}


}
