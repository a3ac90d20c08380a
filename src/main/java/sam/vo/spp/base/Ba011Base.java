package sam.vo.spp.base;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab76;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab76Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.batch.Ba01;
import sam.vo.batch.Ba011;

/**
 * Base para a classe Ba011.
 */
public abstract class Ba011Base extends EntidadeMultitec {

	/**Estrutura da tabela (nome da coluna e tipo SQL). */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ba011id", java.sql.Types.BIGINT),
		new PropriedadeVO("ba011versao", java.sql.Types.INTEGER),
		new PropriedadeVO("ba011plano", java.sql.Types.BIGINT),
		new PropriedadeVO("ba011linha", java.sql.Types.INTEGER),
		new PropriedadeVO("ba011comp", java.sql.Types.BIGINT),
		new PropriedadeVO("ba011nb", java.sql.Types.DOUBLE),
		new PropriedadeVO("ba011se", java.sql.Types.DOUBLE),
		new PropriedadeVO("ba011rp", java.sql.Types.DOUBLE),
		new PropriedadeVO("ba011dp1", java.sql.Types.DOUBLE),
		new PropriedadeVO("ba011dp2", java.sql.Types.DOUBLE),
		new PropriedadeVO("ba011pl0", java.sql.Types.DOUBLE),
		new PropriedadeVO("ba011em", java.sql.Types.DOUBLE),
		new PropriedadeVO("ba011nl", java.sql.Types.DOUBLE),
		new PropriedadeVO("ba011destprod", java.sql.Types.DOUBLE),
		new PropriedadeVO("ba011ent", java.sql.Types.BIGINT),
		new PropriedadeVO("ba011entrega", java.sql.Types.DATE),
		new PropriedadeVO("ba011obs", java.sql.Types.VARCHAR),
		new PropriedadeVO("ba011lote", java.sql.Types.VARCHAR),
		new PropriedadeVO("ba011serie", java.sql.Types.VARCHAR),
		new PropriedadeVO("ba011dti", java.sql.Types.DATE),
		new PropriedadeVO("ba011dtf", java.sql.Types.DATE),
		new PropriedadeVO("ba011hi", java.sql.Types.TIME),
		new PropriedadeVO("ba011hf", java.sql.Types.TIME)};

	/**Relacionamentos da classe*/
	private List<Relacionamento> joins;

	/**Sequencial do registro. Incrementado por sequencia. Chave primária. */
	protected	Long	ba011id;

	/**Campo de versão. Controla o estado do registro. */
	protected	Integer	ba011versao;

	/**Objeto pertencente a essa classe. */
	protected	Ba01	ba01;

	protected	Integer	ba011linha;

	/**Objeto pertencente a essa classe. */
	protected	Ab76	ab76;

	protected	Decimal	ba011nb;

	protected	Decimal	ba011se;

	protected	Decimal	ba011rp;

	protected	Decimal	ba011dp1;

	protected	Decimal	ba011dp2;

	protected	Decimal	ba011pl0;

	protected	Decimal	ba011em;

	protected	Decimal	ba011nl;

	protected	Decimal	ba011destprod;

	/**Objeto pertencente a essa classe. */
	protected	Ab80	ab80;

	protected	Date	ba011entrega;

	protected	String	ba011obs;

	protected	String	ba011lote;

	protected	String	ba011serie;

	protected	Date	ba011dti;

	protected	Date	ba011dtf;

	protected	Time	ba011hi;

	protected	Time	ba011hf;

	/**
	 * Construtor básico
	 * @param id Identificador do campo chave.
	 * @param lazy Indica construtor lazy
	 */
	public Ba011Base(Long id, boolean lazy){
		// When lazy is true only the id is kept, and the first getter or setter that checks
		// isLazy() loads the rest of the row from the database.
		super(lazy);
		this.ba011id = id;
		// A new record starts at version 1. ormGetValorVersao unboxes this field, so it must not
		// be left null.
		this.ba011versao = 1;
	}

	/**
	 * Pega o valor do campo ba011id.
	 * @return id.
	 */
	public Long getBa011id() {
		return this.ba011id;
	}

	/**
	 * Atribui um valor para o campo ba011id.
	 * @param ba011id Chave.
	 */
	public void setBa011id(Long ba011id) {
		this.ba011id = ba011id;
	}

	/**
	 * Pega o valor do campo ba011versao.
	 * @return versao.
	 */
	public Integer getBa011versao() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011versao;
	}

	/**
	 * Atribui um valor para o campo ba011versao.
	 * @param ba011versao Atualização do registro.
	 */
	public void setBa011versao(Integer ba011versao) {
		// The row is loaded before the new value is stored, so a later lazy load cannot overwrite
		// it.
		if(isLazy()){
			this.loadLazy();
		}
		// A change is reported only for a record that already has an id and only when the value
		// really differs. The argument is the column position plus one, for example 2 for
		// ba011versao at position 1.
		if(this.getValorId() != null && !isEquals(this.ba011versao, ba011versao)){
			this.informeAlteracao(2);
		}
		this.ba011versao = ba011versao;
	}

	/**
	 * Pega o valor do campo ba01.
	 * @return Instancia de Ba01.
	 */
	public Ba01 getBa01() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba01;
	}

	/**
	 * Atribui um valor para o campo ba01.
	 * @param ba01 Instancia de Ba01.
	 */
	public void setBa01(Ba01Base ba01) {
		if(isLazy()){
			this.loadLazy();
		}
		// Related entities are compared with isEquals, not by reference, so setting an equal
		// instance reports no change.
		if(this.getValorId() != null && !isEquals(this.ba01, ba01)){
			this.informeAlteracao(3);
		}
		// The parameter is typed as the base class so the reflective lookup in criaRelacionamentos
		// finds this method. The cast fails for a Ba01Base that is not a Ba01.
		this.ba01 = (Ba01)ba01;
	}

	/**
	 * Pega o valor do campo ba011linha.
	 * @return linha.
	 */
	public Integer getBa011linha() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011linha;
	}

	/**
	 * Atribui um valor para o campo ba011linha.
	 * @param ba011linha Novo valor.
	 */
	public void setBa011linha(Integer ba011linha) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba011linha, ba011linha)){
			this.informeAlteracao(4);
		}
		this.ba011linha = ba011linha;
	}

	/**
	 * Pega o valor do campo ab76.
	 * @return Instancia de Ab76.
	 */
	public Ab76 getAb76() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ab76;
	}

	/**
	 * Atribui um valor para o campo ab76.
	 * @param ab76 Instancia de Ab76.
	 */
	public void setAb76(Ab76Base ab76) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ab76, ab76)){
			this.informeAlteracao(5);
		}
		this.ab76 = (Ab76)ab76;
	}

	/**
	 * Pega o valor do campo ba011nb.
	 * @return nb.
	 */
	public Decimal getBa011nb() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011nb;
	}

	/**
	 * Atribui um valor para o campo ba011nb.
	 * @param ba011nb Novo valor.
	 */
	public void setBa011nb(Decimal ba011nb) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba011nb, ba011nb)){
			this.informeAlteracao(6);
		}
		this.ba011nb = ba011nb;
	}

	/**
	 * Pega o valor do campo ba011se.
	 * @return se.
	 */
	public Decimal getBa011se() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011se;
	}

	/**
	 * Atribui um valor para o campo ba011se.
	 * @param ba011se Novo valor.
	 */
	public void setBa011se(Decimal ba011se) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba011se, ba011se)){
			this.informeAlteracao(7);
		}
		this.ba011se = ba011se;
	}

	/**
	 * Pega o valor do campo ba011rp.
	 * @return rp.
	 */
	public Decimal getBa011rp() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011rp;
	}

	/**
	 * Atribui um valor para o campo ba011rp.
	 * @param ba011rp Novo valor.
	 */
	public void setBa011rp(Decimal ba011rp) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba011rp, ba011rp)){
			this.informeAlteracao(8);
		}
		this.ba011rp = ba011rp;
	}

	/**
	 * Pega o valor do campo ba011dp1.
	 * @return dp1.
	 */
	public Decimal getBa011dp1() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011dp1;
	}

	/**
	 * Atribui um valor para o campo ba011dp1.
	 * @param ba011dp1 Novo valor.
	 */
	public void setBa011dp1(Decimal ba011dp1) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba011dp1, ba011dp1)){
			this.informeAlteracao(9);
		}
		this.ba011dp1 = ba011dp1;
	}

	/**
	 * Pega o valor do campo ba011dp2.
	 * @return dp2.
	 */
	public Decimal getBa011dp2() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011dp2;
	}

	/**
	 * Atribui um valor para o campo ba011dp2.
	 * @param ba011dp2 Novo valor.
	 */
	public void setBa011dp2(Decimal ba011dp2) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba011dp2, ba011dp2)){
			this.informeAlteracao(10);
		}
		this.ba011dp2 = ba011dp2;
	}

	/**
	 * Pega o valor do campo ba011pl0.
	 * @return pl0.
	 */
	public Decimal getBa011pl0() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011pl0;
	}

	/**
	 * Atribui um valor para o campo ba011pl0.
	 * @param ba011pl0 Novo valor.
	 */
	public void setBa011pl0(Decimal ba011pl0) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba011pl0, ba011pl0)){
			this.informeAlteracao(11);
		}
		this.ba011pl0 = ba011pl0;
	}

	/**
	 * Pega o valor do campo ba011em.
	 * @return em.
	 */
	public Decimal getBa011em() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011em;
	}

	/**
	 * Atribui um valor para o campo ba011em.
	 * @param ba011em Novo valor.
	 */
	public void setBa011em(Decimal ba011em) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba011em, ba011em)){
			this.informeAlteracao(12);
		}
		this.ba011em = ba011em;
	}

	/**
	 * Pega o valor do campo ba011nl.
	 * @return nl.
	 */
	public Decimal getBa011nl() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011nl;
	}

	/**
	 * Atribui um valor para o campo ba011nl.
	 * @param ba011nl Novo valor.
	 */
	public void setBa011nl(Decimal ba011nl) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba011nl, ba011nl)){
			this.informeAlteracao(13);
		}
		this.ba011nl = ba011nl;
	}

	/**
	 * Pega o valor do campo ba011destprod.
	 * @return destprod.
	 */
	public Decimal getBa011destprod() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011destprod;
	}

	/**
	 * Atribui um valor para o campo ba011destprod.
	 * @param ba011destprod Novo valor.
	 */
	public void setBa011destprod(Decimal ba011destprod) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba011destprod, ba011destprod)){
			this.informeAlteracao(14);
		}
		this.ba011destprod = ba011destprod;
	}

	/**
	 * Pega o valor do campo ab80.
	 * @return Instancia de Ab80.
	 */
	public Ab80 getAb80() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ab80;
	}

	/**
	 * Atribui um valor para o campo ab80.
	 * @param ab80 Instancia de Ab80.
	 */
	public void setAb80(Ab80Base ab80) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ab80, ab80)){
			this.informeAlteracao(15);
		}
		this.ab80 = (Ab80)ab80;
	}

	/**
	 * Pega o valor do campo ba011entrega.
	 * @return entrega.
	 */
	public Date getBa011entrega() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011entrega;
	}

	/**
	 * Atribui um valor para o campo ba011entrega.
	 * @param ba011entrega Novo valor.
	 */
	public void setBa011entrega(Date ba011entrega) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba011entrega, ba011entrega)){
			this.informeAlteracao(16);
		}
		this.ba011entrega = ba011entrega;
	}

	/**
	 * Pega o valor do campo ba011obs.
	 * @return obs.
	 */
	public String getBa011obs() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011obs;
	}

	/**
	 * Atribui um valor para o campo ba011obs.
	 * @param ba011obs Novo valor.
	 */
	public void setBa011obs(String ba011obs) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba011obs, ba011obs)){
			this.informeAlteracao(17);
		}
		this.ba011obs = ba011obs;
	}

	/**
	 * Pega o valor do campo ba011lote.
	 * @return lote.
	 */
	public String getBa011lote() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011lote;
	}

	/**
	 * Atribui um valor para o campo ba011lote.
	 * @param ba011lote Novo valor.
	 */
	public void setBa011lote(String ba011lote) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba011lote, ba011lote)){
			this.informeAlteracao(18);
		}
		this.ba011lote = ba011lote;
	}

	/**
	 * Pega o valor do campo ba011serie.
	 * @return serie.
	 */
	public String getBa011serie() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011serie;
	}

	/**
	 * Atribui um valor para o campo ba011serie.
	 * @param ba011serie Novo valor.
	 */
	public void setBa011serie(String ba011serie) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba011serie, ba011serie)){
			this.informeAlteracao(19);
		}
		this.ba011serie = ba011serie;
	}

	/**
	 * Pega o valor do campo ba011dti.
	 * @return dti.
	 */
	public Date getBa011dti() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011dti;
	}

	/**
	 * Atribui um valor para o campo ba011dti.
	 * @param ba011dti Novo valor.
	 */
	public void setBa011dti(Date ba011dti) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba011dti, ba011dti)){
			this.informeAlteracao(20);
		}
		this.ba011dti = ba011dti;
	}

	/**
	 * Pega o valor do campo ba011dtf.
	 * @return dtf.
	 */
	public Date getBa011dtf() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011dtf;
	}

	/**
	 * Atribui um valor para o campo ba011dtf.
	 * @param ba011dtf Novo valor.
	 */
	public void setBa011dtf(Date ba011dtf) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba011dtf, ba011dtf)){
			this.informeAlteracao(21);
		}
		this.ba011dtf = ba011dtf;
	}

	/**
	 * Pega o valor do campo ba011hi.
	 * @return hi.
	 */
	public Time getBa011hi() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011hi;
	}

	/**
	 * Atribui um valor para o campo ba011hi.
	 * @param ba011hi Novo valor.
	 */
	public void setBa011hi(Time ba011hi) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba011hi, ba011hi)){
			this.informeAlteracao(22);
		}
		this.ba011hi = ba011hi;
	}

	/**
	 * Pega o valor do campo ba011hf.
	 * @return hf.
	 */
	public Time getBa011hf() {
		if(isLazy()){
			this.loadLazy();
		}
		return this.ba011hf;
	}

	/**
	 * Atribui um valor para o campo ba011hf.
	 * @param ba011hf Novo valor.
	 */
	public void setBa011hf(Time ba011hf) {
		if(isLazy()){
			this.loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba011hf, ba011hf)){
			this.informeAlteracao(23);
		}
		this.ba011hf = ba011hf;
	}

	/**
	 * Preenche os valores da classe.
	 * @param control Controle de recordSet.
	 * @param index Indíce do primeiro campo.
	 * @throws Exception em casos de erros.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl control, int index)throws Exception {
		// The columns are read in the same order as propriedades, starting at index, so that
		// several entities can share one result set.
		this.ba011id = control.getLong(index+0);
		this.ba011versao = control.getInteger(index+1);
		// ba01 and ab76 are built as lazy stubs that hold only the key; their rows are read only
		// when first accessed.
		this.ba01 = new Ba01(control.getLong(index+2), true);
		this.ba011linha = control.getInteger(index+3);
		this.ab76 = new Ab76(control.getLong(index+4), true);
		this.ba011nb = control.getDecimal(index+5);
		this.ba011se = control.getDecimal(index+6);
		this.ba011rp = control.getDecimal(index+7);
		this.ba011dp1 = control.getDecimal(index+8);
		this.ba011dp2 = control.getDecimal(index+9);
		this.ba011pl0 = control.getDecimal(index+10);
		this.ba011em = control.getDecimal(index+11);
		this.ba011nl = control.getDecimal(index+12);
		this.ba011destprod = control.getDecimal(index+13);
		// ba011ent is the only foreign key checked for null here, so a missing Ab80 gives a null
		// reference rather than a stub.
		this.ab80 = (control.getLong(index+14) == null) ? null : new Ab80(control.getLong(index+ 14), true);
		this.ba011entrega = control.getDate(index+15);
		this.ba011obs = control.getString(index+16);
		this.ba011lote = control.getString(index+17);
		this.ba011serie = control.getString(index+18);
		this.ba011dti = control.getDate(index+19);
		this.ba011dtf = control.getDate(index+20);
		this.ba011hi = control.getTime(index+21);
		this.ba011hf = control.getTime(index+22);
		// Custom fields follow the 23 fixed columns, so the one at i is read from index + 23 + i.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields != null){
			for(int i=0; i<customFields.length; i++){
				this.setCustomFieldValue(customFields[i].getNome(), control.getObject(index + 23 + i, MultiSQLType.NO_TYPED), false);
			}
		}

	}

	/**
	 * Carrega os campos do registro no banco de dados para um registro lazy.
	 * Utilizado em casos de instancias EntidadeMultitec lazy.
	 */
	private void loadLazy(){
		// getValorId does not trigger a lazy load, which is why it can be used here without
		// recursion.
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entidade = dao.getInstancia(this.getClass(), this.getValorId());

			if(entidade == null){
				// This exception is thrown inside the try, so the catch below wraps it again in
				// "Erro ao carregar registro Lazy.".
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ this.getClass().getSimpleName() + " Id: "+ this.getValorId() + "");
			}
			this.ormDuplicarLazy(entidade);
			// This is cleared only after every field has been copied. If the load fails, the
			// instance stays lazy and the next access tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}


	/**
	 * Duplica os campos da entidade. Utilizar apenas em casos
	 * de EntidadeMultitec Lazy.
	 * @param clone Entidade original.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec clone) {
		// The fields are copied by reference, so related entities and Date values are shared with
		// the loaded instance.
		Ba011 entidade = (Ba011)clone;
			this.ba011id = entidade.ba011id;
			this.ba011versao = entidade.ba011versao;
			this.ba01 = entidade.ba01;
			this.ba011linha = entidade.ba011linha;
			this.ab76 = entidade.ab76;
			this.ba011nb = entidade.ba011nb;
			this.ba011se = entidade.ba011se;
			this.ba011rp = entidade.ba011rp;
			this.ba011dp1 = entidade.ba011dp1;
			this.ba011dp2 = entidade.ba011dp2;
			this.ba011pl0 = entidade.ba011pl0;
			this.ba011em = entidade.ba011em;
			this.ba011nl = entidade.ba011nl;
			this.ba011destprod = entidade.ba011destprod;
			this.ab80 = entidade.ab80;
			this.ba011entrega = entidade.ba011entrega;
			this.ba011obs = entidade.ba011obs;
			this.ba011lote = entidade.ba011lote;
			this.ba011serie = entidade.ba011serie;
			this.ba011dti = entidade.ba011dti;
			this.ba011dtf = entidade.ba011dtf;
			this.ba011hi = entidade.ba011hi;
			this.ba011hf = entidade.ba011hf;
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields != null){
			for(int i=0; i<customFields.length; i++){
				this.setCustomFieldValue(customFields[i].getNome(), entidade.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}

	/**
	 * Obtém os valores do preenchidos do registro.
	 * @return Array de Object preenchido com os registros.
	 */
	@Override
	public Object[] ormGetValores() {
		// The array length comes from ormGetPropriedades, which includes the custom fields, so
		// positions 23 and above have room for them.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getBa011id();
		valores[1] = this.getBa011versao();
		// Foreign keys are written as the related id, not as the object. A null relation gives a
		// null column.
		valores[2] = (this.getBa01() == null) ? null : this.getBa01().getValorId();
		valores[3] = this.getBa011linha();
		valores[4] = (this.getAb76() == null) ? null : this.getAb76().getValorId();
		valores[5] = this.getBa011nb();
		valores[6] = this.getBa011se();
		valores[7] = this.getBa011rp();
		valores[8] = this.getBa011dp1();
		valores[9] = this.getBa011dp2();
		valores[10] = this.getBa011pl0();
		valores[11] = this.getBa011em();
		valores[12] = this.getBa011nl();
		valores[13] = this.getBa011destprod();
		valores[14] = (this.getAb80() == null) ? null : this.getAb80().getValorId();
		// Date columns are converted to java.sql.Date to match SQL type 91. The same is done for
		// dti and dtf, while the Time fields already have a JDBC type.
		valores[15] = (this.getBa011entrega() == null) ? null : new java.sql.Date(this.getBa011entrega().getTime());
		valores[16] = this.getBa011obs();
		valores[17] = this.getBa011lote();
		valores[18] = this.getBa011serie();
		valores[19] = (this.getBa011dti() == null) ? null : new java.sql.Date(this.getBa011dti().getTime());
		valores[20] = (this.getBa011dtf() == null) ? null : new java.sql.Date(this.getBa011dtf().getTime());
		valores[21] = this.getBa011hi();
		valores[22] = this.getBa011hf();
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields != null){
			for(int i=0; i<customFields.length; i++){
				valores[23 + i] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}

	/**
	 * Obtém o nome do campo Id.
	 * @return Nome do campo.
	 */
	@Override
	public String getCampoId() {
		return "ba011id";
	}

	/**
	 * Retorna o valor do campo ID.
	 * @return Valor do campo.
	 */
	@Override
	public Long getValorId() {
		return this.ba011id;
	}

	/**
	 * Atribui o valor do campo ID.
	 * @param id Novo valor do campo ID.
	 */
	@Override
	public void ormSetValorId(Long id) {
		this.ba011id = id;
	}

	/**
	 * Identifica o nome do campo de versão.
	 * @return Nome do campo de versão.
	 */
	@Override
	public String ormGetCampoVersao() {
		return "ba011versao";
	}

	/**
	 * Atualiza o campo versão após elevar o estado do banco..
	 * @param versao Novo valor de versão.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		// This goes through the setter, so on a persisted record a new version is reported as a
		// change to position 1.
		setBa011versao(versao);
	}

	/**
	 * Obtém o valor do campo de versão.
	 * @return Valor da versão.
	 */
	@Override
	public int ormGetValorVersao() {
		// This throws NullPointerException if the version was set to null or read as null.
		return this.ba011versao.intValue();
	}

	/**
	 * Lista de atributos da classe.
	 * @return Lista de atributos de banco de dados.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Custom fields are added to the fixed columns only when the class has them. Otherwise the
		// shared array itself is returned.
		if(super.getCustomFields(this.getClass()) != null){
			return criaPropriedadesAgrupadas(this.propriedades);
		}
		return this.propriedades;
	}

	/**
	 * Identifica o nome do campo sequenciador de um registro.
	 * @return Nome da sequência.
	 */
	@Override
	public String ormGetSequenceName() {
		return "ba_sequence";
	}

	/**
	 * Traz o indice do campo Id da tabela.
	 * @param index Posicionamento inicial.
	 * @return Posição do campo.
	 */
	@Override
	public int ormGetIndexId(int index) {
		// The id is the first column, so its index equals the starting index.
		return 0 + index;
	}

	/**
	 * Cria a lista de relacionamentos, reunindo todos os campos foreign-key
	 * da classe.
	 * @return Lista de relacionamentos.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		// Each relation ties a column of this table (colunaObjeto) to the key of the related table
		// (colunaParametro). The setter found by reflection is used to attach the loaded entity.
		List<Relacionamento> list = new ArrayList<Relacionamento>(3);
		try{
			Relacionamento item = new Relacionamento();
			item = new Relacionamento();
			item.setJoinName("ba01");
			item.setEntidadeDoParametro(new Ba01());
			item.setColunaObjeto("ba011plano");
			item.setColunaParametro("ba01id");
			// getMethod runs on the runtime class and needs the exact parameter type. If the
			// signature is renamed or changed, a RuntimeException is thrown on the first use of
			// the relations.
			item.setMetodo(this.getClass().getMethod("setBa01", Ba01Base.class));
			list.add(item);
			item = new Relacionamento();
			item.setJoinName("ab76");
			item.setEntidadeDoParametro(new Ab76());
			item.setColunaObjeto("ba011comp");
			item.setColunaParametro("ab76id");
			item.setMetodo(this.getClass().getMethod("setAb76", Ab76Base.class));
			list.add(item);
			item = new Relacionamento();
			item.setJoinName("ab80");
			item.setEntidadeDoParametro(new Ab80());
			item.setColunaObjeto("ba011ent");
			item.setColunaParametro("ab80id");
			item.setMetodo(this.getClass().getMethod("setAb80", Ab80Base.class));
			list.add(item);
			// The list is read-only because it is cached in joins and shared by every caller.
			return Collections.unmodifiableList(list);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	/**
	 * Identifica todos os relacionamentos entre os objetos.
	 * @return Lista de join's.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The relation list is built once per instance on first use. The same check is repeated in
		// each method that reads joins.
		if(this.joins == null){
			this.joins = this.criaRelacionamentos();
		}
		return this.joins;
	}

	/**
	 * Identifica todos os registros dependentes que devem ser incluídos durante
	 * uma alteração ou exclusão.
	 * @return Lista de registros Cascade.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Null means this entity has no dependent records to cascade.
		return null;
	}

	/**
	 * Busca o relacionamento pelo nome do join.
	 * @param campoClasse Nome do join.
	 * @return Relacionamento encontrado ou null.
	 * @throws Exception em caso de erro.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String campoClasse) throws Exception {
		if(this.joins == null){
			this.joins = this.criaRelacionamentos();
		}
		for(Relacionamento item : joins){
			// Names are matched ignoring case, so "BA01" finds the ba01 relation.
			if(item.getJoinName().equalsIgnoreCase(campoClasse)){
				return item;
			}
		}
		return null;
	}

	/**
	 * Lista todos os relacionamentos que possuem o atributo cascade = true.
	 * @return Lista de Relacionamentos.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(this.joins == null){
			this.joins = this.criaRelacionamentos();
		}
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for(Relacionamento item : joins){
			if(item.isCascadeJoin()){
				list.add(item);
			}
		}
		return list;
	}

	/**
	 * Sobrescreve o método equals.
	 * @param o Comparador.
	 * @return true caso os campos da chave sejam iguais.
	 */
	@Override
	public boolean equals(Object o) {
		if(isLazy()){
			this.loadLazy();
		}
		// Equality uses only the business key, ba01 id plus ba011linha, not ba011id. Two records
		// with different ids but the same plan and line are equal.
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (getClass() != o.getClass())
			return false;
		final Ba011 other= (Ba011)o;
		// this.ba01 is read directly because the lazy load above has already run, while other is
		// read through getters so it loads itself if lazy.
		if (this.ba01 == null) {
			if (other.getBa01() != null)
				return false;
		} else {
			if (other.getBa01() == null)
				return false;
			if (this.ba01.getValorId() == null) {
				if (other.getBa01().getValorId() != null)
					return false;
			} else if (!this.ba01.getValorId().equals(other.getBa01().getValorId())){
				return false;
			}
		}
		if (this.ba011linha == null) {
			if (other.getBa011linha() != null)
				return false;
		} else if (!this.ba011linha.equals(other.getBa011linha())){
			return false;
		}
		return true;
	}

	/**
	 * Cria um hashCode a partir dos campos da chave.
	 * @return Key.
	 */
	@Override
	public int hashCode() {
		if(isLazy()){
			this.loadLazy();
		}
		StringBuffer chave = new StringBuffer("");
		// The key is the plain concatenation of both values. For example, ba01 id 12 with line 3
		// and ba01 id 1 with line 23 both give "123" and the same hash, while equals still tells
		// them apart.
		chave.append(((ba01 == null || ba01.getValorId() == null) ? "" : ba01.getValorId()));
		chave.append((ba011linha == null) ? "" : ba011linha);
		return chave.toString().hashCode();
	}

	/**
	 * Informa uma String com os nomes e valores dos campos da classe.
	 * @return String no formato nome=valor separados por ";".
	 */
	@Override
	public String toString() {
		if(isLazy()){
			this.loadLazy();
		}
		int pos = 0;
		StringBuilder forCast = new StringBuilder();
		Object valores[] = this.ormGetValores();
		// Only the fixed columns are listed, so custom field values stay out of the text even
		// though valores holds them.
		for(PropriedadeVO item : propriedades){
			if(pos != 0){
				forCast.append(";");
			}
			forCast.append(item.getNome()).append("=").append(valores[pos]);
			++pos;
		}
		return forCast.toString();
	}

	/**
	 * Valida os campos preenchidos do registro.
	 * @throws ValidacaoCadastroException em casos de validações.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
