package sam.business.sce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import cadastro.Ab50;
import cadastro.Ab59;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextosRelatorio;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa50;
import sam.vo.sce.Bc02;

/** SCE1018R1 imprime a tabela (item, cabeçalho, valor) que o SCE1018BO passa no parâmetro subDsCrossTab. */
class SCE1018LayoutTest {

	static Ab50 item(String codigo, String nome) throws Exception {
		Aa50 aa50 = new Aa50();
		aa50.setAa50na(nome);
		aa50.setAa50descr(nome);
		RootDAO.factory.getAa50DAO().save(aa50);
		Ab50 item = new Ab50();
		item.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		item.setAa50(aa50);
		item.setAb50codigo(codigo);
		item.setAb50mps(0);
		item.setAb50grupo(0);
		item.setAb50tipo(0);
		item.setAb50umu("UN");
		RootDAO.factory.getAb50DAO().saveOrUpdate(item);
		return item;
	}

	static Bc02 lancamento(Ab50 item, Ab59 codMov, int mov, int qt, Date data) throws Exception {
		Bc02 l = new Bc02();
		l.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(l.getNomeEmpCentralizadora()));
		l.setAb50ByBc02item(item);
		l.setAb59(codMov);
		l.setBc02mov(mov);
		l.setBc02data(data);
		l.setBc02qt(new Decimal(qt));
		RootDAO.factory.getBc02DAO().save(l);
		return l;
	}

	static Ab59 codMov(String codigo) throws Exception {
		Ab59 codMov = new Ab59();
		codMov.setAb59codigo(codigo);
		codMov.setAb59requerent(0);
		codMov.setAb59requerdoc(0);
		codMov.setAb59requercc(0);
		codMov.setAb59scq(0);
		RootDAO.factory.getAb59DAO().saveOrUpdate(codMov);
		return codMov;
	}

	@Test
	void movimentacaoMensalImprimeMesesTotalEMedia() throws Exception {
		SistemaTeste.instalar();
		Ab59 codMov = codMov("1018");
		Ab50 a = item("1018A", "PARAFUSO"), b = item("1018B", "PORCA");
		lancamento(a, codMov, 0, 10, new GregorianCalendar(2024, 0, 15).getTime());
		lancamento(a, codMov, 1, 4, new GregorianCalendar(2024, 1, 10).getTime());
		lancamento(b, codMov, 0, 7, new GregorianCalendar(2024, 0, 20).getTime());

		JasperPrint print = ProcessoMultitec.factory.getSCE1018BO().getDadosRelatorio(new Integer[] { 0 }, new ParametrosWhere("ab50codigo LIKE '1018%'"),
				true, true, true, false, false, Arrays.asList(0), new ParametrosWhere(), new GregorianCalendar(2024, 0, 1).getTime(),
				new GregorianCalendar(2024, 1, 29).getTime(), new HashSet<Long>(Arrays.asList(codMov.getAb59id())), new ParametrosWhere(), new ParametrosWhere(),
				null, null, null, null, new GregorianCalendar(2024, 1, 29).getTime(), true, false, false, true, false, new HashMap<String, Object>());

		List<String> textos = TextosRelatorio.de(print);
		assertTrue(textos.containsAll(Arrays.asList("SCE1018R1", "item", "cabecalho", "valor", "Jan/2024", "Fev/2024", "Total", "Média")), textos.toString());
		// por item: Jan, Fev, Total, Média e Saldo Atual
		assertEquals(5, textos.stream().filter("M 1018A PARAFUSO - UN"::equals).count(), textos.toString());
		assertEquals(5, textos.stream().filter("M 1018B PORCA - UN"::equals).count(), textos.toString());
		int i = textos.indexOf("M 1018A PARAFUSO - UN");
		assertEquals(Arrays.asList("Jan/2024", "10", "M 1018A PARAFUSO - UN", "Fev/2024", "-4", "M 1018A PARAFUSO - UN", "Total", "6", "M 1018A PARAFUSO - UN", "Média", "3"),
				textos.subList(i + 1, i + 12));
	}
}
