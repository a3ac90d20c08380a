package sam.business.sap;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab25;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextosRelatorio;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.sap.Ec03;

/** Relatórios do patrimônio sobre um grupo de bens e dois bens imobilizados nele: aquisições (SAP1010) e ficha patrimonial (SAP1009). */
public class SAPRelatorioTest {

	static Ab20 cc;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		cc = new Ab20();
		cc.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		cc.setAb20codigo("8" + (1000000 + System.nanoTime() % 1000000));
		cc.setAb20nome("OFICINA");
		RootDAO.factory.getAb20DAO().save(cc);
		bem("93", "MAQUINAS", null);
		imobilizado(bem("9300001000", "PRENSA", data(2023, 5, 10)), "1500.00", "10");
		imobilizado(bem("9300002000", "FURADEIRA", data(2023, 5, 20)), "500.00", "20");
	}

	static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	static Ab25 bem(String codigo, String nome, Date aquisicao) throws Exception {
		Ab25 bem = new Ab25();
		bem.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		bem.setAb25codigo(codigo);
		bem.setAb25nome(nome);
		bem.setAb20(cc);
		bem.setAb25aquis(aquisicao);
		bem.setAb25chapa(0);
		bem.setAb25construcao(0);
		ProcessoMultitec.factory.getAb25BO().gravarBemPatrimonial(bem);
		return bem;
	}

	static Ec03 imobilizado(Ab25 bem, String valor, String taxa) throws Exception {
		Ec03 imob = new Ec03();
		imob.setAa65(bem.getAa65());
		imob.setAb25ByEc03bem(bem);
		imob.setEc03vo(new Decimal(valor));
		imob.setEc03va(new Decimal(valor));
		imob.setEc03dtimob(bem.getAb25aquis());
		imob.setEc03txdepr(new Decimal(taxa));
		imob.setEc03vas(new Decimal(0));
		imob.setEc03vb(new Decimal(0));
		RootDAO.factory.getEc03DAO().save(imob);
		return imob;
	}

	static String textos(JasperPrint print) {
		return String.join("|", TextosRelatorio.de(print));
	}

	/** bens adquiridos no período sob o seu grupo, que leva o total dos valores deles */
	@Test
	public void aquisicoes() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSAP1010BO().getDadosRelatorio(data(2023, 5, 1), data(2023, 5, 31), new HashMap<String, Object>());
		String centro = cc.getAb20codigo() + " - OFICINA";
		assertTrue(textos(print).endsWith("|total|93|MAQUINAS|0|||0||0||0||||2000"
				+ "|9300001000|PRENSA|0|" + data(2023, 5, 10) + "|" + data(2023, 5, 10) + "|1500||||10|||" + centro + "|"
				+ "|9300002000|FURADEIRA|0|" + data(2023, 5, 20) + "|" + data(2023, 5, 20) + "|500||||20|||" + centro + "|"), textos(print));
	}

	/** a ficha de cada bem do filtro, com a sua imobilização */
	@Test
	public void fichaPatrimonial() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSAP1009BO().getDadosRelatorio(new ParametrosWhere("ab25codigo LIKE :grupo", "grupo", "93%"), false, true, "SAP1009R1.jasper", new HashMap<String, Object>());
		String t = textos(print);
		int prensa = t.indexOf("|1500|1500|0|0|10|" + data(2023, 5, 10) + "|||9300001|9300001000|PRENSA||0|"), furadeira = t.indexOf("|500|500|0|0|20|" + data(2023, 5, 20) + "|||9300002|9300002000|FURADEIRA||0|");
		assertTrue(0 < prensa && prensa < t.indexOf("|9300001000|PRENSA|" + data(2023, 5, 10) + "|1500|") && t.indexOf("|9300001000|PRENSA|" + data(2023, 5, 10) + "|1500|") < furadeira, t);
		assertTrue(t.indexOf("|9300002000|FURADEIRA|" + data(2023, 5, 20) + "|500|") > furadeira, t);
	}
}
