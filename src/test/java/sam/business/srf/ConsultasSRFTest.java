package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiKeyMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.srf.Ea01;

/** Consultas e resumos dos documentos aprovados. */
public class ConsultasSRFTest {

	static Ab15 tipo;
	static Ab80 clienteA, clienteB;
	static Date marco = new GregorianCalendar(2024, 2, 10).getTime();

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		tipo = DadosSRF.tipoDocumento();
		clienteA = DadosSRF.entidade("CLIENTE A");
		clienteB = DadosSRF.entidade("CLIENTE B");
		for (Ab80 c : new Ab80[] { clienteA, clienteB }) {
			c.getAa80().setAa80nasc(new GregorianCalendar(1990, 4, 1).getTime());
			RootDAO.factory.getAa80DAO().saveOrUpdate(c.getAa80());
		}
		Ab18 pcd = new Ab18();
		pcd.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(pcd.getNomeEmpCentralizadora()));
		pcd.setAb18codigo(DadosSRF.cod());
		RootDAO.factory.getAb18DAO().save(pcd);
		String[][] docs = { { "301", "A", "100.00" }, { "302", "A", "50.50" }, { "303", "B", "20.00" } };
		for (String[] d : docs) {
			Ea01 doc = DadosSRF.documento(tipo, Integer.parseInt(d[0]), d[1].equals("A") ? clienteA : clienteB, marco);
			doc.setAb18(pcd);
			doc.setEa01aprovdata(marco);
			doc.setEa01dtdesbloq(marco);
			doc.setValor(0, new Decimal(d[2]));
			doc.setValor(1, new Decimal(1));
			RootDAO.factory.getEa01DAO().saveOrUpdate(doc);
		}
	}

	@Test
	public void resumoDosDocumentosPorEntidade() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		// o segundo período (dtESIni/dtESFin) o DAO aplica à data de nascimento da entidade (aa80nasc)
		MultiKeyMap resumo = ProcessoMultitec.factory.getSRFBO().getDadosResumoDocumentos1(3, 1, 99, nada, nada, 300, 399, marco, marco, nada, nada,
				new GregorianCalendar(1900, 0, 1).getTime(), new GregorianCalendar(2100, 0, 1).getTime(), "ea01vlr0 As valor1", "ea01vlr1 As valor2", "ea01vlr2 As valor3",
				"ea01vlr3 As valor4", "ea01vlr4 As valor5", "ea01vlr5 As valor6", "ea011vlr0", "ea011vlr1", "ea011vlr2", "ea011vlr3", "ea011vlr4", "ea011vlr5", false, false, false, false, false, false, nada);
		TreeMap<String, String> r = new TreeMap<String, String>();
		for (Object chave : resumo.keySet())
			r.put(((String) chave).substring(((String) chave).indexOf(' ') + 1), resumo.getValorDecimal(chave, "valor1").toPlainString() + " " + resumo.getValorDecimal(chave, "valor2").toPlainString());
		assertEquals("{CLIENTE A=150.5 2, CLIENTE B=20 1}", r.toString());
	}
}
