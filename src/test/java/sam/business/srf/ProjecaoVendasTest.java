package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.GregorianCalendar;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import cadastro.Ab50;
import cadastro.Ab80;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;

/** Projeção de vendas por representante, cliente, item e mês: gravar, consultar, copiar com ajuste e excluir. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class ProjecaoVendasTest {

	static Ab80 rep, cliente;
	static Ab50 item;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		rep = DadosSRF.entidade("REPRESENTANTE");
		cliente = DadosSRF.entidade("CLIENTE PROJECAO");
		item = DadosSRF.item("7891234500001");
	}

	static ParametrosWhere doRep(String alias) {
		return ParametrosWhere.createWhere(alias + "ab80codigo = :rep", "rep", rep.getAb80codigo());
	}

	/** mês -> quantidade/valor das projeções do ano */
	static String projecoes(int ano) throws Exception {
		MultiKeyMap m = ProcessoMultitec.factory.getSRF0102BO().comporDadosProjecao(null, null, 1, 12, ano, new Integer[] { 0 }, new ParametrosWhere(), new ParametrosWhere(),
				new ParametrosWhere(), new ParametrosWhere(), doRep("rep."), false, true, false);
		TreeMap<Integer, String> r = new TreeMap<Integer, String>();
		for (Object k : m.keySet())
			r.put(m.getValorInteger(k, "mes"), m.getValorDecimal(k, "qtde").doubleValue() + "/" + m.getValorDecimal(k, "valor").doubleValue());
		return r.toString();
	}

	@Test
	@Order(1)
	public void gravarEConsultarAProjecao() throws Exception {
		MultiMap tela = new MultiMap("rep, ent, item, mes, qtde, valor, ea20");
		tela.addRow(rep.getAb80id(), cliente.getAb80id(), item.getAb50id(), 3, new Decimal(10), new Decimal(100), null);
		tela.addRow(rep.getAb80id(), cliente.getAb80id(), item.getAb50id(), 4, new Decimal(20), new Decimal(200), null);
		ProcessoMultitec.factory.getSRF0102BO().gravarProjecaoVendas(2024, tela);
		assertEquals("{3=10.0/100.0, 4=20.0/200.0}", projecoes(2024));
	}

	@Test
	@Order(2)
	public void copiarOsMesesParaOutroAnoComAjuste() throws Exception {
		ProcessoMultitec.factory.getSRF0102P1BO().copiarAjustarProjecaoMultipla(2024, 3, 4, doRep(""), 2025, null, new Decimal("1.10"));
		assertEquals("{3=11.0/110.0, 4=22.0/220.0}", projecoes(2025));
	}

	@Test
	@Order(3)
	public void excluirAsProjecoesDoPeriodo() throws Exception {
		ProcessoMultitec.factory.getSRF0102P2BO().excluirProjecoes(new GregorianCalendar(2025, 0, 1).getTime(), new GregorianCalendar(2025, 11, 31).getTime(), doRep(""));
		assertEquals("{}", projecoes(2025));
		assertEquals("{3=10.0/100.0, 4=20.0/200.0}", projecoes(2024));
		assertThrows(ValidacaoException.class, () -> ProcessoMultitec.factory.getSRF0102P2BO().excluirProjecoes(new GregorianCalendar(2025, 0, 1).getTime(),
				new GregorianCalendar(2025, 11, 31).getTime(), doRep("")));
	}
}
