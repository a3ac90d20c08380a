package sam.business.scv;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab04;
import cadastro.Ab041;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import sam.business.sce.Bc02BO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa80;
import sam.vo.sce.Bc02;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;

/**
 * Pedidos de venda de dois itens gravados pelos DAOs como a tela de pedidos, com os lançamentos
 * de estoque que o pedido gerou (tipo, número e entidade do pedido).
 */
public class SCVPedidoTest {

	static String cod;
	static Ab15 tipoA, tipoB;
	static Ab80 cliente;
	static Ab18 calculo;
	static Ab50 item1, item2;
	static Ab54 status;
	static Ab19 local;
	static Ab59 codMov;

	static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	/** os campos Integer e Decimal ainda nulos passam a zero, como a tela os inicia */
	static <T> T zerado(T o) throws Exception {
		for (Method m : o.getClass().getMethods()) {
			if (!m.getName().startsWith("set") || m.getParameterTypes().length != 1) continue;
			Class<?> t = m.getParameterTypes()[0];
			if (t != Integer.class && t != Decimal.class) continue;
			Method get;
			try {
				get = o.getClass().getMethod("get" + m.getName().substring(3));
			} catch (NoSuchMethodException e) {
				continue;
			}
			if (get.getReturnType() == t && get.invoke(o) == null) m.invoke(o, t == Integer.class ? (Object) 0 : new Decimal(0));
		}
		return o;
	}

	static <T extends sam.types.EntidadeMultitec> T empresa(T o) throws Exception {
		o.getClass().getMethod("setAa65", sam.vo.cas.base.Aa65Base.class).invoke(o, VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(o.getNomeEmpCentralizadora()));
		return o;
	}

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		cod = "V" + System.nanoTime() % 100000000;
		tipoA = empresa(zerado(new Ab15()));
		tipoA.setAb15codigo(cod + "A");
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipoA);
		tipoB = empresa(zerado(new Ab15()));
		tipoB.setAb15codigo(cod + "B");
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipoB);
		Aa80 aa80 = zerado(new Aa80());
		aa80.setAa80na("CLIENTE " + cod);
		RootDAO.factory.getAa80DAO().saveOrUpdate(aa80);
		cliente = empresa(zerado(new Ab80()));
		cliente.setAa80(aa80);
		cliente.setAb80codigo(cod);
		RootDAO.factory.getAb80DAO().saveOrUpdate(cliente);
		calculo = empresa(zerado(new Ab18()));
		calculo.setAb18codigo(cod);
		RootDAO.factory.getAb18DAO().saveOrUpdate(calculo);
		item1 = item(cod + "1");
		item2 = item(cod + "2");
		Ab04 tipo = RootDAO.factory.getAb04DAO().findByUniqueKey(1);
		if (tipo == null) {
			tipo = new Ab04();
			tipo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(tipo.getNomeEmpCentralizadora()));
			tipo.setAb04tipo(1);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipo);
		}
		Ab041 formula = new Ab041();
		formula.setAb04(tipo);
		formula.setAb041nome("mov" + cod);
		formula.setAb041textocomp("return");
		RootDAO.factory.getAb041DAO().saveOrUpdate(formula);
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		synchronized (formulas) {
			formulas.put(1, ProcessoMultitec.factory.getFormulaBO().compilarFormula(1));
		}
		codMov = empresa(zerado(new Ab59()));
		codMov.setAb59codigo(cod);
		codMov.setAb041(formula);
		RootDAO.factory.getAb59DAO().saveOrUpdate(codMov);
		status = zerado(new Ab54());
		status.setAb54codigo(cod);
		status.setAb54disp(1);
		RootDAO.factory.getAb54DAO().saveOrUpdate(status);
		local = zerado(new Ab19());
		local.setAb19codigo(cod);
		RootDAO.factory.getAb19DAO().saveOrUpdate(local);
	}

	static Ab50 item(String codigo) throws Exception {
		Aa50 aa50 = new Aa50();
		aa50.setAa50na("NOME " + codigo);
		aa50.setAa50descr("DESCR " + codigo);
		RootDAO.factory.getAa50DAO().saveOrUpdate(aa50);
		Ab50 item = empresa(zerado(new Ab50()));
		item.setAa50(aa50);
		item.setAb50codigo(codigo);
		item.setAb50movest(1);
		item.setAb50umu("UN");
		RootDAO.factory.getAb50DAO().saveOrUpdate(item);
		return item;
	}

	/** pedido do tipo e número dados, um item por quantidade (campo 0) */
	static Ea01 pedido(Ab15 tipo, int num, int... qtdes) throws Exception {
		Ea01 doc = empresa(zerado(new Ea01()));
		doc.setAb15ByEa01tipo(tipo);
		doc.setEa01num(num);
		doc.setEa01ecfserie("0");
		doc.setAb80ByEa01ent(cliente);
		doc.setAb18(calculo);
		doc.setEa01dtemis(data(2020, 1, 10));
		doc.setEa01oper(3);
		doc.setEa01sce(1);
		doc.setEa011s(new LinkedHashSet<Ea011>());
		for (int i = 0; i < qtdes.length; i++) {
			Ea011 it = zerado(new Ea011());
			it.setEa011seq(i + 1);
			it.setAb50(i == 0 ? item1 : item2);
			it.setValor(0, new Decimal(qtdes[i]));
			doc.addToEa011s(it);
		}
		RootDAO.factory.getEa01DAO().saveOrUpdate(doc);
		return doc;
	}

	/** lançamento de estoque que o pedido gerou para o item */
	static void lancar(Ea01 doc, Ab50 item, int mov, int qt) throws Exception {
		Bc02 l = zerado(empresa(new Bc02()));
		l.setAb50ByBc02item(item);
		l.setAb54(status);
		l.setAb19(local);
		l.setAb59(codMov);
		l.setBc02mov(mov);
		l.setBc02data(doc.getEa01dtemis());
		l.setBc02qt(new Decimal(qt));
		l.setAb15ByBc02tipo(doc.getAb15ByEa01tipo());
		l.setBc02num(doc.getEa01num());
		l.setAb80ByBc02ent(doc.getAb80ByEa01ent());
		l.setBc02ecfserie(doc.getEa01ecfserie());
		new Bc02BO().gravarLancamentoEstoque(l, true, item, 4, 4, new Decimal(0), new Decimal(0));
	}

	static int lancamentos(Ab50 item, Ab15 tipo, int num) throws Exception {
		return RootDAO.factory.getBc02DAO().findLancamentosByIdItemAndCodMovAndStatusAndTipoAndNumAndEntidadeAndEcfSerie(item.getAb50id(), codMov.getAb59id(), status.getAb54id(),
				tipo.getAb15id(), num, cliente.getAb80id(), "0").size();
	}

	@Test
	public void renomearTipoLevaOsLancamentosDoPedido() throws Exception {
		Ea01 doc = pedido(tipoA, 7, 3, 2);
		lancar(doc, item1, 0, 3);
		lancar(doc, item2, 0, 2);
		MultiMap m = new MultiMap("ea01id, ab15id");
		m.addRow(doc.getEa01id(), tipoB.getAb15id());
		new SCV3014BO().alterarTipoDocumentoRenomear(m);
		Ea01 renomeado = RootDAO.factory.getEa01DAO().get(doc.getEa01id());
		assertEquals(tipoB.getAb15id(), renomeado.getAb15ByEa01tipo().getAb15id());
		// os lançamentos passam do tipo e número antigos aos novos
		assertEquals(0, lancamentos(item1, tipoA, 7) + lancamentos(item2, tipoA, 7));
		assertEquals(1, lancamentos(item1, tipoB, renomeado.getEa01num()));
		assertEquals(1, lancamentos(item2, tipoB, renomeado.getEa01num()));
	}
}
