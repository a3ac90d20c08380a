/*
 * Checks that deleting calculated costs for a period removes each Bd60 whose calculation month and
 * year fall in the months of the two dates, together with its Bd601 items, and keeps the records
 * outside those months. The helper custo saves one record per month for the active company.
 */
package sam.business.spc;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.spc.Bd60;
import sam.vo.spc.Bd601;

public class SPC6002BOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	/**
	 * Saves a phase 1 Bd60 with a single Bd601 of quantity 5, so the test can check that the child
	 * row is deleted along with its parent.
	 */
	static Bd60 custo(int mes, int ano) throws Exception {
		Bd60 c = new Bd60();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setBd60mescalc(mes);
		c.setBd60anocalc(ano);
		c.setBd60fase(1);
		Bd601 item = new Bd601();
		item.setBd601qt(new Decimal(5));
		c.addToBd601s(item);
		RootDAO.factory.getBd60DAO().save(c);
		return c;
	}

	/** excluir custos: vale o mês/ano das datas (o dia não conta), de um ano para o outro; os itens do custo vão junto */
	@Test
	public void excluirCustosDosMesesDoPeriodo() throws Exception {
		Bd60 nov = custo(11, 2023), jan = custo(1, 2024), mar = custo(3, 2024);
		// The item id is read before the deletion, because afterwards the parent can no longer be
		// loaded to reach it.
		Long itemNov = nov.getBd601s().iterator().next().getBd601id();
		// GregorianCalendar months are zero based: the period runs from 30 November 2023 to 1
		// January 2024. November is included although the start is its last day, and January is
		// included although the end is its first day.
		ProcessoMultitec.factory.getSPC6002BO().excluirCustos(new GregorianCalendar(2023, 10, 30).getTime(), new GregorianCalendar(2024, 0, 1).getTime());
		assertNull(RootDAO.factory.getBd60DAO().get(nov.getBd60id()));
		assertNull(RootDAO.factory.getBd60DAO().get(jan.getBd60id()));
		assertNull(RootDAO.factory.getBd601DAO().get(itemNov));
		// March 2024 lies outside both months and must survive.
		assertNotNull(RootDAO.factory.getBd60DAO().get(mar.getBd60id()));
	}
}
