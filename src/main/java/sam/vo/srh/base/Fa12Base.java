/*
 * Maps one stored record of 27 columns, plus any configured custom fields, onto typed fields for
 * an ORM base class, with three of those columns held as references to other entities. The
 * propriedades array fixes the column order, and ormQueryCreate, ormGetValores, toString and the
 * change numbers passed to informeAlteracao all follow that same order. An instance may be lazy:
 * then nearly every accessor first calls loadLazy, which fetches the full record by id through
 * EntidadeMultitecDAO and copies it in through ormDuplicarLazy. Relationship descriptors are built
 * on first use and cached in joins for the lookup methods.
 */
package sam.vo.srh.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab82;
import cadastro.Ab83;
import sam.vo.cgs.base.Ab82Base;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.srh.Fa12;

public abstract class Fa12Base extends EntidadeMultitec {
	
	/**
	 * Order here is the column order: position 0 is the id, 1 the version, 2 to 26 the rest, and
	 * custom fields follow from 27. Three column names differ from their fields: fa12empresa holds
	 * the aa65 id, fa12trab the ab83 id and fa12amb the ab82 id.
	 */
	PropriedadeVO[] propriedades = {new PropriedadeVO("fa12id", Types.BIGINT) , new PropriedadeVO("fa12versao", Types.INTEGER) , new PropriedadeVO("fa12empresa", Types.BIGINT) , new PropriedadeVO("fa12trab", Types.BIGINT) , new PropriedadeVO("fa12dti", Types.DATE) , new PropriedadeVO("fa12dtf", Types.DATE) , new PropriedadeVO("fa12exp", Types.INTEGER) , new PropriedadeVO("fa12amb", Types.BIGINT) , new PropriedadeVO("fa12codfr", Types.VARCHAR) , new PropriedadeVO("fa12fator", Types.VARCHAR) , new PropriedadeVO("fa12ativ", Types.VARCHAR) , new PropriedadeVO("fa12intens", Types.VARCHAR) , new PropriedadeVO("fa12tecnica", Types.VARCHAR) , new PropriedadeVO("fa12utilizepc", Types.INTEGER) , new PropriedadeVO("fa12utilizepi", Types.INTEGER) , new PropriedadeVO("fa12descrepc", Types.VARCHAR) , new PropriedadeVO("fa12epc", Types.INTEGER) , new PropriedadeVO("fa12epi", Types.INTEGER) , new PropriedadeVO("fa12caepi", Types.VARCHAR) , new PropriedadeVO("fa12protecao", Types.INTEGER) , new PropriedadeVO("fa12usoepi", Types.INTEGER) , new PropriedadeVO("fa12validade", Types.INTEGER) , new PropriedadeVO("fa12troca", Types.INTEGER) , new PropriedadeVO("fa12higiene", Types.INTEGER) , new PropriedadeVO("fa12esdti", Types.DATE) , new PropriedadeVO("fa12du", Types.VARCHAR) , new PropriedadeVO("fa12nv", Types.INTEGER)};
	
	/**
	 * Null until the first call to any of the three relationship methods, which build it once
	 * through criaRelacionamentos and reuse it after that.
	 */
	private List<Relacionamento> joins;
	
	/**Id.**/
	protected Long fa12id;
	
	/**Versão.**/
	protected Integer fa12versao;
	
	/**Empresa.**/
	protected Aa65 aa65;
	
	/**
	 * Reference stored at column position 3, fa12trab, and joined on ab83id; ormGetValores writes
	 * back only its id.
	 */
	protected Ab83 ab83;
	
	/**Data inicial.**/
	protected Date fa12dti;
	
	/**Data final.**/
	protected Date fa12dtf;
	
	/**
	 * Integer column at position 6, reported as change 7.
	 */
	protected Integer fa12exp;
	
	/**Ambiente de Trabalho.**/
	protected Ab82 ab82;
	
	protected String fa12codfr;
	
	/**Fatores de Risco.**/
	protected String fa12fator;
	
	/**Atividade.**/
	protected String fa12ativ;
	
	/**Intensidade/Concentração/Dosagem.**/
	protected String fa12intens;
	
	/**Técnica utilizada.**/
	protected String fa12tecnica;
	
	/**Utiliza EPC?.**/
	protected Integer fa12utilizepc;
	
	/**Utiliza EPI?.**/
	protected Integer fa12utilizepi;
	
	protected String fa12descrepc;
	
	protected Integer fa12epc;
	
	protected Integer fa12epi;
	
	/**Número do CA.**/
	protected String fa12caepi;
	
	protected Integer fa12protecao;
	
	protected Integer fa12usoepi;
	
	protected Integer fa12validade;
	
	protected Integer fa12troca;
	
	protected Integer fa12higiene;
	
	/**
	 * Like the other two dates, turned into java.sql.Date by ormGetValores, here at position 24.
	 */
	protected Date fa12esdti;
	
	protected String fa12du;
	
	/**Não verificar?.**/
	protected Integer fa12nv;
	
	/**Construtor.**/
	public Fa12Base(Long id,boolean manterValoresOriginais) {
		super(manterValoresOriginais);
		// The id is stored without change reporting. While it is null the setters skip
		// informeAlteracao, so edits to a record without an id are not reported. fa12versao then
		// starts at 1.
		fa12id = id;
		//Valores Padrão.
		this.fa12versao = 1;
	}
	
	/**
	* Retorna o Id
	**/
	public Long getFa12id(){
		// Returns the field without a lazy load, because loadLazy finds the record by this very id
		// through getValorId.
		return fa12id;
	}
	/**
	* Atribui o Id
	**/
	public void setFa12id(Long fa12id){
		// Unlike the other setters, neither loads a lazy record nor reports a change.
		this.fa12id = fa12id;
	}
	
	/**
	* Retorna o Versão
	**/
	public Integer getFa12versao() {
		// On a lazy instance the first access loads the whole record, and a failed lookup surfaces
		// as MultitecRuntimeException. Every accessor below repeats this check.
		if(isLazy()) {
			loadLazy();
		}
		return fa12versao;
	}
	/**
	* Atribui o Versão
	**/
	public void setFa12versao(Integer fa12versao) {
		if(isLazy()) {
			loadLazy();
		}
		// Reports a change only for a record that has an id and only when isEquals says the value
		// differs. The number is the 1-based position in propriedades, so fa12versao at index 1
		// reports 2.
		if(getValorId() != null && !isEquals(this.fa12versao, fa12versao)) informeAlteracao(2);
		this.fa12versao = fa12versao;
	}
	
	/**
	* Retorna o Empresa
	**/
	public Aa65 getAa65() {
		if(isLazy()) {
			loadLazy();
		}
		return aa65;
	}
	/**
	* Atribui o Empresa
	**/
	public void setAa65(Aa65Base aa65) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa65, aa65)) informeAlteracao(3);
		// The argument is typed Aa65Base but cast to Aa65, so any other subclass of Aa65Base
		// throws ClassCastException here.
		this.aa65 = (Aa65)aa65;
	}
	
	public Ab83 getAb83() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83;
	}
	
	public void setAb83(Ab83Base ab83) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ab83, ab83)) informeAlteracao(4);
		// Reports 4 because the ab83 column fa12trab sits at index 3; the same cast rule as in
		// setAa65 applies.
		this.ab83 = (Ab83)ab83;
	}
	
	/**
	* Retorna o Data inicial
	**/
	public Date getFa12dti() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12dti;
	}
	/**
	* Atribui o Data inicial
	**/
	public void setFa12dti(Date fa12dti) {
		if(isLazy()) {
			loadLazy();
		}
		// fa12dti is at index 4, hence change 5.
		if(getValorId() != null && !isEquals(this.fa12dti, fa12dti)) informeAlteracao(5);
		this.fa12dti = fa12dti;
	}
	
	/**
	* Retorna o Data final
	**/
	public Date getFa12dtf() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12dtf;
	}
	/**
	* Atribui o Data final
	**/
	public void setFa12dtf(Date fa12dtf) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.fa12dtf, fa12dtf)) informeAlteracao(6);
		this.fa12dtf = fa12dtf;
	}
	
	public Integer getFa12exp() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12exp;
	}
	
	public void setFa12exp(Integer fa12exp) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.fa12exp, fa12exp)) informeAlteracao(7);
		this.fa12exp = fa12exp;
	}
	
	/**
	* Retorna o Ambiente de Trabalho
	**/
	public Ab82 getAb82() {
		if(isLazy()) {
			loadLazy();
		}
		return ab82;
	}
	/**
	* Atribui o Ambiente de Trabalho
	**/
	public void setAb82(Ab82Base ab82) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ab82, ab82)) informeAlteracao(8);
		// Reports 8 for column fa12amb at index 7. ab82 may be set to null, which ormGetValores
		// writes as a null id.
		this.ab82 = (Ab82)ab82;
	}
	
	public String getFa12codfr() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12codfr;
	}
	
	public void setFa12codfr(String fa12codfr) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.fa12codfr, fa12codfr)) informeAlteracao(9);
		this.fa12codfr = fa12codfr;
	}
	
	/**
	* Retorna o Fatores de Risco
	**/
	public String getFa12fator() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12fator;
	}
	/**
	* Atribui o Fatores de Risco
	**/
	public void setFa12fator(String fa12fator) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.fa12fator, fa12fator)) informeAlteracao(10);
		this.fa12fator = fa12fator;
	}
	
	/**
	* Retorna o Atividade
	**/
	public String getFa12ativ() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12ativ;
	}
	/**
	* Atribui o Atividade
	**/
	public void setFa12ativ(String fa12ativ) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.fa12ativ, fa12ativ)) informeAlteracao(11);
		this.fa12ativ = fa12ativ;
	}
	
	/**
	* Retorna o Intensidade/Concentração/Dosagem
	**/
	public String getFa12intens() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12intens;
	}
	/**
	* Atribui o Intensidade/Concentração/Dosagem
	**/
	public void setFa12intens(String fa12intens) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.fa12intens, fa12intens)) informeAlteracao(12);
		this.fa12intens = fa12intens;
	}
	
	/**
	* Retorna o Técnica utilizada
	**/
	public String getFa12tecnica() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12tecnica;
	}
	/**
	* Atribui o Técnica utilizada
	**/
	public void setFa12tecnica(String fa12tecnica) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.fa12tecnica, fa12tecnica)) informeAlteracao(13);
		this.fa12tecnica = fa12tecnica;
	}
	
	/**
	* Retorna o Utiliza EPC?
	**/
	public Integer getFa12utilizepc() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12utilizepc;
	}
	/**
	* Atribui o Utiliza EPC?
	**/
	public void setFa12utilizepc(Integer fa12utilizepc) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.fa12utilizepc, fa12utilizepc)) informeAlteracao(14);
		this.fa12utilizepc = fa12utilizepc;
	}
	
	/**
	* Retorna o Utiliza EPI?
	**/
	public Integer getFa12utilizepi() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12utilizepi;
	}
	/**
	* Atribui o Utiliza EPI?
	**/
	public void setFa12utilizepi(Integer fa12utilizepi) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.fa12utilizepi, fa12utilizepi)) informeAlteracao(15);
		this.fa12utilizepi = fa12utilizepi;
	}
	
	public String getFa12descrepc() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12descrepc;
	}
	
	public void setFa12descrepc(String fa12descrepc) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.fa12descrepc, fa12descrepc)) informeAlteracao(16);
		this.fa12descrepc = fa12descrepc;
	}
	
	public Integer getFa12epc() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12epc;
	}
	
	public void setFa12epc(Integer fa12epc) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.fa12epc, fa12epc)) informeAlteracao(17);
		this.fa12epc = fa12epc;
	}
	
	public Integer getFa12epi() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12epi;
	}
	
	public void setFa12epi(Integer fa12epi) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.fa12epi, fa12epi)) informeAlteracao(18);
		this.fa12epi = fa12epi;
	}
	
	/**
	* Retorna o Número do CA
	**/
	public String getFa12caepi() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12caepi;
	}
	/**
	* Atribui o Número do CA
	**/
	public void setFa12caepi(String fa12caepi) {
		if(isLazy()) {
			loadLazy();
		}
		// fa12caepi is at index 18, hence change 19.
		if(getValorId() != null && !isEquals(this.fa12caepi, fa12caepi)) informeAlteracao(19);
		this.fa12caepi = fa12caepi;
	}
	
	public Integer getFa12protecao() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12protecao;
	}
	
	public void setFa12protecao(Integer fa12protecao) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.fa12protecao, fa12protecao)) informeAlteracao(20);
		this.fa12protecao = fa12protecao;
	}
	
	public Integer getFa12usoepi() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12usoepi;
	}
	
	public void setFa12usoepi(Integer fa12usoepi) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.fa12usoepi, fa12usoepi)) informeAlteracao(21);
		this.fa12usoepi = fa12usoepi;
	}
	
	public Integer getFa12validade() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12validade;
	}
	
	public void setFa12validade(Integer fa12validade) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.fa12validade, fa12validade)) informeAlteracao(22);
		this.fa12validade = fa12validade;
	}
	
	public Integer getFa12troca() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12troca;
	}
	
	public void setFa12troca(Integer fa12troca) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.fa12troca, fa12troca)) informeAlteracao(23);
		this.fa12troca = fa12troca;
	}
	
	public Integer getFa12higiene() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12higiene;
	}
	
	public void setFa12higiene(Integer fa12higiene) {
		if(isLazy()) {
			loadLazy();
		}
		// fa12higiene is at index 23, hence change 24.
		if(getValorId() != null && !isEquals(this.fa12higiene, fa12higiene)) informeAlteracao(24);
		this.fa12higiene = fa12higiene;
	}
	
	public Date getFa12esdti() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12esdti;
	}
	
	public void setFa12esdti(Date fa12esdti) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.fa12esdti, fa12esdti)) informeAlteracao(25);
		this.fa12esdti = fa12esdti;
	}
	
	public String getFa12du() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12du;
	}
	
	public void setFa12du(String fa12du) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.fa12du, fa12du)) informeAlteracao(26);
		this.fa12du = fa12du;
	}
	
	/**
	* Retorna o Não verificar?
	**/
	public Integer getFa12nv() {
		if(isLazy()) {
			loadLazy();
		}
		return fa12nv;
	}
	/**
	* Atribui o Não verificar?
	**/
	public void setFa12nv(Integer fa12nv) {
		if(isLazy()) {
			loadLazy();
		}
		// 27 is the last fixed position, index 26; custom fields get no numbered change report in
		// this class.
		if(getValorId() != null && !isEquals(this.fa12nv, fa12nv)) informeAlteracao(27);
		this.fa12nv = fa12nv;
	}
	
	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int inicioIndice) throws Exception {
		// Each column is read at inicioIndice plus its propriedades position. With inicioIndice 1,
		// fa12id comes from column 1 and fa12nv from column 27, so this order must match
		// propriedades exactly.
		fa12id = resultSet.getLong(inicioIndice + 0);		
		fa12versao = resultSet.getInteger(inicioIndice + 1);
		// aa65 and ab83 are always wrapped in new instances built from whatever id was read, while
		// ab82 below is checked for null first.
		aa65 = new Aa65(resultSet.getLong(inicioIndice + 2), true);
		ab83 = new Ab83(resultSet.getLong(inicioIndice + 3), true);
		fa12dti = resultSet.getDate(inicioIndice + 4);
		fa12dtf = resultSet.getDate(inicioIndice + 5);
		fa12exp = resultSet.getInteger(inicioIndice + 6);
		// A null fa12amb leaves ab82 null instead of wrapping a null id; the column is read twice.
		ab82 = (resultSet.getLong(inicioIndice + 7) == null) ? null : new Ab82(resultSet.getLong(inicioIndice + 7), true);
		fa12codfr = resultSet.getString(inicioIndice + 8);
		fa12fator = resultSet.getString(inicioIndice + 9);
		fa12ativ = resultSet.getString(inicioIndice + 10);
		fa12intens = resultSet.getString(inicioIndice + 11);
		fa12tecnica = resultSet.getString(inicioIndice + 12);
		fa12utilizepc = resultSet.getInteger(inicioIndice + 13);
		fa12utilizepi = resultSet.getInteger(inicioIndice + 14);
		fa12descrepc = resultSet.getString(inicioIndice + 15);
		fa12epc = resultSet.getInteger(inicioIndice + 16);
		fa12epi = resultSet.getInteger(inicioIndice + 17);
		fa12caepi = resultSet.getString(inicioIndice + 18);
		fa12protecao = resultSet.getInteger(inicioIndice + 19);
		fa12usoepi = resultSet.getInteger(inicioIndice + 20);
		fa12validade = resultSet.getInteger(inicioIndice + 21);
		fa12troca = resultSet.getInteger(inicioIndice + 22);
		fa12higiene = resultSet.getInteger(inicioIndice + 23);
		fa12esdti = resultSet.getDate(inicioIndice + 24);
		fa12du = resultSet.getString(inicioIndice + 25);
		fa12nv = resultSet.getInteger(inicioIndice + 26);
		// Custom values start right after the 27 fixed columns. With inicioIndice 1 and two custom
		// fields they come from columns 28 and 29, read untyped.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null) {
			for(int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), resultSet.getObject(inicioIndice + 27 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// Looks up the record of this concrete class by the current id.
			EntidadeMultitec lazyEntidade = dao.getInstancia(getClass(), getValorId());
			// Thrown inside the try, so the catch below wraps it again in a
			// MultitecRuntimeException whose cause carries this message.
			if(lazyEntidade == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(lazyEntidade);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next access tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazyInstance) {
		// The cast requires a Fa12. Fields are assigned directly rather than through setters, so
		// the copy neither re-enters loadLazy while isLazy is still true nor reports changes.
		Fa12 to = (Fa12)lazyInstance;		
		fa12id = to.fa12id;
		fa12versao = to.fa12versao;
		aa65 = to.aa65;
		ab83 = to.ab83;
		fa12dti = to.fa12dti;
		fa12dtf = to.fa12dtf;
		fa12exp = to.fa12exp;
		ab82 = to.ab82;
		fa12codfr = to.fa12codfr;
		fa12fator = to.fa12fator;
		fa12ativ = to.fa12ativ;
		fa12intens = to.fa12intens;
		fa12tecnica = to.fa12tecnica;
		fa12utilizepc = to.fa12utilizepc;
		fa12utilizepi = to.fa12utilizepi;
		fa12descrepc = to.fa12descrepc;
		fa12epc = to.fa12epc;
		fa12epi = to.fa12epi;
		fa12caepi = to.fa12caepi;
		fa12protecao = to.fa12protecao;
		fa12usoepi = to.fa12usoepi;
		fa12validade = to.fa12validade;
		fa12troca = to.fa12troca;
		fa12higiene = to.fa12higiene;
		fa12esdti = to.fa12esdti;
		fa12du = to.fa12du;
		fa12nv = to.fa12nv;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null) {
			for(int i = 0; i < customFields.length; i++) {
				// Custom values are copied by name from the source instance.
				setCustomFieldValue(customFields[i].getNome(), to.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}
	
	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, which includes custom properties when any exist; slots
		// from 27 onward take their values.
		Object[] valor = new Object[ormGetPropriedades().length];
		// Uses the getters, so building the values loads a lazy record first.
		valor[0] = getFa12id();
		valor[1] = getFa12versao();
		// References are reduced to their ids, matching the foreign-key columns.
		valor[2] = (getAa65() == null) ? null : getAa65().getValorId();
		valor[3] = (getAb83() == null) ? null : getAb83().getValorId();
		// Dates become java.sql.Date built from the same millisecond time, and null stays null.
		valor[4] = (getFa12dti() == null) ? null : new java.sql.Date(getFa12dti().getTime());
		valor[5] = (getFa12dtf() == null) ? null : new java.sql.Date(getFa12dtf().getTime());
		valor[6] = getFa12exp();
		valor[7] = (getAb82() == null) ? null : getAb82().getValorId();
		valor[8] = getFa12codfr();
		valor[9] = getFa12fator();
		valor[10] = getFa12ativ();
		valor[11] = getFa12intens();
		valor[12] = getFa12tecnica();
		valor[13] = getFa12utilizepc();
		valor[14] = getFa12utilizepi();
		valor[15] = getFa12descrepc();
		valor[16] = getFa12epc();
		valor[17] = getFa12epi();
		valor[18] = getFa12caepi();
		valor[19] = getFa12protecao();
		valor[20] = getFa12usoepi();
		valor[21] = getFa12validade();
		valor[22] = getFa12troca();
		valor[23] = getFa12higiene();
		valor[24] = (getFa12esdti() == null) ? null : new java.sql.Date(getFa12esdti().getTime());
		valor[25] = getFa12du();
		valor[26] = getFa12nv();
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null) {
			for(int i = 0; i < customFields.length; i++) {
				// Custom value i goes to slot 27 + i, mirroring the column offset in
				// ormQueryCreate.
				valor[27 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valor;
	}
	
	@Override
	public String getCampoId() {
		return "fa12id";
	}
	
	@Override
	public Long getValorId() {
		// getCampoId, getValorId and ormSetValorId all refer to the id at position 0.
		return fa12id;
	}
	
	@Override
	public void ormSetValorId(Long valorId) {
		this.fa12id = valorId;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "fa12versao";
	}
	
	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so on a record with an id a version change is reported as 2,
		// and a lazy record is loaded first.
		this.setFa12versao(versao);
	}
	
	@Override
	public int ormGetValorVersao() {
		// Reads the field directly, without a lazy load, and unboxes it; the constructor starts it
		// at 1.
		return fa12versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// The custom-field check runs on every call, so the plain array comes back only when the
		// class has no custom fields.
		if(super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "fa_sequence";
	}
	
	@Override
	public int ormGetIndexId(int inicioIndice) {
		// The id is the first column, so its index equals the start offset.
		return 0 + inicioIndice;
	}
	
	private List<Relacionamento> criaRelacionamentos() {
		try {
			// Each of the three joins ties a foreign-key column here to the referenced entity's id
			// column and to the setter that receives the loaded entity.
			List<Relacionamento> allList = new ArrayList<Relacionamento>(3);
			Relacionamento join;
			Relacionamento prop;
			prop = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("fa12empresa");
			join.setColunaParametro("aa65id");
			// The setter is found by reflection with its exact parameter type. Renaming a setter
			// or changing that type makes getMethod fail, and the failure surfaces as the
			// RuntimeException below.
			join.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			allList.add(join);
			join = new Relacionamento();
			join.setJoinName("ab83");
			join.setEntidadeDoParametro(new Ab83());
			join.setColunaObjeto("fa12trab");
			join.setColunaParametro("ab83id");
			join.setMetodo(getClass().getMethod("setAb83", Ab83Base.class));
			allList.add(join);
			join = new Relacionamento();
			join.setJoinName("ab82");
			join.setEntidadeDoParametro(new Ab82());
			join.setColunaObjeto("fa12amb");
			join.setColunaParametro("ab82id");
			join.setMetodo(getClass().getMethod("setAb82", Ab82Base.class));
			allList.add(join);
			// Made unmodifiable because the same list is cached in joins and handed straight to
			// callers.
			return Collections.unmodifiableList(allList);
		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins == null) joins = criaRelacionamentos();
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Returns null, not an empty list, so callers must check for null.
		return null;
	}
	
	@Override public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if(joins == null) joins = criaRelacionamentos();
		for(Relacionamento join : joins) {
			// The name match ignores case, so "AB82" finds the ab82 join; null is returned when no
			// join matches.
			if(join.getJoinName().equalsIgnoreCase(nomeJoin)) return join;
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null) joins = criaRelacionamentos();
		// A new list on every call, holding only the joins flagged for cascade.
		List<Relacionamento> newList = new ArrayList<Relacionamento>();
		for(Relacionamento join : joins) {
			if(join.isCascadeJoin()) newList.add(join);
		}
		return newList;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Loads a lazy record before comparing, though the result below depends only on identity
		// and class.
		if(isLazy()) {
			loadLazy();
		}
		if (this == obj) return true;
		if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;
		// Equal only to the very same instance; any other object, even another record of this
		// class with the same id, compares false.
		return false;
	}
	
	@Override
	public int hashCode() {
		if(isLazy()) {
			loadLazy();
		}
		// Delegates to the inherited hash after the lazy load.
		return super.hashCode();
	}
	
	@Override
	public String toString() {
		if(isLazy()) {
			loadLazy();
		}
		int i = 0;
		StringBuilder retorno = new StringBuilder();
		Object[] oLoadCol = ormGetValores();
		// Walks only the 27 fixed properties, so custom values are left out; the output looks like
		// fa12id=5;fa12versao=1;... with a semicolon between pairs.
		for (PropriedadeVO propriedade : propriedades) {
			if(i != 0) retorno.append(";");
			retorno.append(propriedade.getNome()).append("=").append(oLoadCol[i++]);
		}
		return retorno.toString();
	}
	
	/**
	 * Adds no rules, so this class itself never raises ValidacaoCadastroException.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
	
}
